/*
 * Schedules the SDK's background WorkManager jobs, each as a one-time request under its own unique
 * name with the REPLACE policy, so a new enqueue replaces the pending request of that name.
 * Requests share the network constraint and linear 15-second backoff set by applyConstraints, plus
 * an optional initial delay. Until loadDisabledFlag runs, disabled stays false and everything is
 * scheduled. Once the flag is set, the scheduling methods return without doing anything. Only the
 * alive-repeat job first checks its current state asynchronously on the IO scheduler before it is
 * replaced.
 */
package com.tz.gg.appproxy.wk;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.thread.SchedulerExecutor;

import com.dn.vi.app.base.app.AppHolder;
import com.dn.vi.app.network.ProcessUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.tz.gg.appproxy.AppSdk;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class ProxyWorks {

    public static final ProxyWorks INSTANCE = new ProxyWorks();

    private ProxyWorks() {

    }

    /**
     * Set by loadDisabledFlag from the current process name. It is static, so all scheduling calls
     * in the process read the same value.
     */
    private static boolean disabled;

    /**
     * Static bridge that lets the nested AliveRepeatTask reach the private applyConstraints
     * through the singleton.
     */
    public static final OneTimeWorkRequest.Builder applyDelay(ProxyWorks works, OneTimeWorkRequest.Builder requestBuilder, long delaySeconds) {
        return works.applyConstraints(requestBuilder, delaySeconds);
    }

    /**
     * Changes and returns the same builder. It requires a connected network, and its linear
     * backoff adds 15 seconds per attempt, so retries wait about 15, 30 and then 45 seconds. A
     * positive delay becomes the initial delay, while zero or a negative value leaves the work to
     * start at once.
     */
    private final OneTimeWorkRequest.Builder applyConstraints(OneTimeWorkRequest.Builder requestBuilder, long delaySeconds) {
        Constraints.Builder builder = new Constraints.Builder();
        builder.setRequiredNetworkType(NetworkType.CONNECTED);
        Constraints constraints = builder.build();
        requestBuilder.setConstraints(constraints);
        requestBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.SECONDS);
        OneTimeWorkRequest.Builder applied = requestBuilder;
        if (delaySeconds > 0L) {
            applied = requestBuilder;
            applied.setInitialDelay(delaySeconds, TimeUnit.SECONDS);
        }
        return applied;
    }


    /**
     * Runs after the query for "sdk:da:alive" completes. It enqueues a fresh AliveStWork only if
     * there is no such work or if the first entry has finished.
     */
    public static final class AliveRepeatTask implements Runnable {
        final ListenableFuture<List<WorkInfo>> future;
        final long delaySeconds;
        final WorkManager workManager;

        AliveRepeatTask(ListenableFuture<List<WorkInfo>> future, long delaySeconds, WorkManager workManager) {
            this.future = future;
            this.delaySeconds = delaySeconds;
            this.workManager = workManager;
        }

        @Override
        public void run() {
            try {
                // 优先检查是否正在运行
                List<WorkInfo> w = this.future.get();
                WorkInfo workInfo = w != null ? (WorkInfo) CollectionsKt.firstOrNull(w) : null;
                if (workInfo != null) {
                    WorkInfo.State state = workInfo.getState();
                    if (!state.isFinished()) {
                        // 还需要等等
                        AppSdk.getLogger().info("sdk:da:alive not finish");
                        return;
                    }
                }
                OneTimeWorkRequest.Builder builder = applyDelay(INSTANCE, new OneTimeWorkRequest.Builder(AliveStWork.class), this.delaySeconds);
                // Drops the connected-network requirement that applyDelay just set, so this job
                // needs no network; the backoff and delay are kept.
                builder.setConstraints(Constraints.NONE);
                OneTimeWorkRequest rep = builder.build();
                // REPLACE here only ever replaces finished work, because unfinished work returned
                // early above.
                this.workManager.enqueueUniqueWork("sdk:da:alive", ExistingWorkPolicy.REPLACE, rep);
                AppSdk.getLogger().debug("enqueue aliveRep [" + delaySeconds + "s]");
            } catch (InterruptedException | ExecutionException e) {
                // A failed query leaves run as an unchecked exception on the thread that executes
                // the listener.
                throw sneakyThrow(e);
            }
        }

        // Rethrows a checked exception unchanged without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }


    /**
     * Call this in each process before the scheduling methods. Without it, disabled keeps its
     * default of false.
     */
    public final void loadDisabledFlag() {
        String procName = ProcessUtils.INSTANCE.getCurrentProcessName();
        disabled = ProcessUtils.INSTANCE.hasProcessSuffix(procName);
    }

    /**
     * Splits milliseconds into hours, minutes and seconds with no zero padding and no cap at 24
     * hours. For example, 3725000 ms gives sec 3725, min 62 and hour 1, which prints as "1:2:5".
     */
    public static final String formatDuration(long diff) {
        long sec = diff / 1000;
        long min = sec / 60;
        long hour = min / 60;
        StringBuilder str = new StringBuilder();
        str.append(hour);
        str.append(':');
        str.append(min - (hour * 60));
        str.append(':');
        str.append(sec - (min * 60));
        return str.toString();
    }

    /**
     * Calendar months are zero-based, hence the +1. No field is padded, so a single-digit minute
     * or second prints as one digit.
     */
    public static final String formatDateTime(Calendar c) {
        StringBuilder str = new StringBuilder();
        str.append(c.get(Calendar.YEAR));
        str.append('-');
        str.append(c.get(Calendar.MONTH) + 1);
        str.append('-');
        str.append(c.get(Calendar.DAY_OF_MONTH));
        str.append(' ');
        str.append(c.get(Calendar.HOUR_OF_DAY));
        str.append(':');
        str.append(c.get(Calendar.MINUTE));
        str.append(':');
        str.append(c.get(Calendar.SECOND));
        return str.toString();
    }

    private final Context getContext() {
        return AppHolder.context();
    }

    /**
     * Replaces any pending "sdk:app:alive" request with an AppAliveWork that needs a network
     * connection.
     */
    public final void enqueueDailyAlive(long delaySeconds) {
        if (disabled) return;
        WorkManager workManager = WorkManager.getInstance(INSTANCE.getContext());
        OneTimeWorkRequest rep = applyConstraints(new OneTimeWorkRequest.Builder(AppAliveWork.class), delaySeconds).build();
        workManager.enqueueUniqueWork("sdk:app:alive", ExistingWorkPolicy.REPLACE, rep);
        AppSdk.getLogger().debug("enqueue daily alive [" + delaySeconds + "s]");
    }

    /**
     * Because of REPLACE, calling this again before the job runs cancels the earlier request and
     * starts the delay over from now.
     */
    public final void enqueueMux(long delaySeconds) {
        if (disabled) return;
        WorkManager workManager = WorkManager.getInstance(INSTANCE.getContext());
        OneTimeWorkRequest rep = applyConstraints(new OneTimeWorkRequest.Builder(MuxWork.class), delaySeconds).build();
        workManager.enqueueUniqueWork("mux:wk", ExistingWorkPolicy.REPLACE, rep);
        AppSdk.getLogger().debug("enqueue mux [" + delaySeconds + "s]");
    }

    /**
     * Queues SdkMMCWork under "sdk:mmc", with the same network requirement and backoff as the
     * other requests.
     */
    public final void enqueueMmcUpdate(long delaySeconds) {
        if (disabled) return;
        WorkManager workManager = WorkManager.getInstance(INSTANCE.getContext());
        OneTimeWorkRequest rep = applyConstraints(new OneTimeWorkRequest.Builder(SdkMMCWork.class), delaySeconds).build();
        workManager.enqueueUniqueWork("sdk:mmc", ExistingWorkPolicy.REPLACE, rep);
        AppSdk.getLogger().debug("enqueue mmc update [" + delaySeconds + "s]");
    }

    public final void enqueueOlCfg(long delaySeconds) {
        if (disabled) return;
        OneTimeWorkRequest rep = applyConstraints(new OneTimeWorkRequest.Builder(OlCfgUpdateWork.class), delaySeconds).build();
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:ol:cfg", ExistingWorkPolicy.REPLACE, rep);
        AppSdk.getLogger().debug("enqueue olcfg [" + delaySeconds + "s]");
    }

    /**
     * Does not enqueue directly. It asks WorkManager for the state of "sdk:da:alive" and lets
     * AliveRepeatTask decide on an IO thread once the answer arrives, so the caller does not wait.
     */
    public final void scheduleAliveRep(long delaySeconds) {
        if (disabled) return;
        WorkManager workManager = WorkManager.getInstance(INSTANCE.getContext());
        ListenableFuture<List<WorkInfo>> workInfos = workManager.getWorkInfosForUniqueWork("sdk:da:alive");
        AliveRepeatTask task = new AliveRepeatTask(workInfos, delaySeconds, workManager);
        Scheduler ioScheduler = Schedulers.io();
        // addListener needs an Executor, so SchedulerExecutor wraps the RxJava IO scheduler to run
        // the task there.
        workInfos.addListener(task, new SchedulerExecutor(ioScheduler));
    }

    /**
     * The first promotion-channel answer: refreshes the online config, whose request carries the
     * channels.
     */
    public final void enqueuePromotion(long delaySeconds) {
        // Uses the "sdk:ol:cfg" unique name shared with enqueueOlCfg, so a call through either
        // method replaces a config refresh queued by the other.
        enqueueOlCfg(delaySeconds);
    }

    public final void enqueueDogConfig(long delaySeconds) {
        if (disabled) return;
        OneTimeWorkRequest rep = applyConstraints(new OneTimeWorkRequest.Builder(SdkConfigDogWork.class), delaySeconds).build();
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:dog:ad", ExistingWorkPolicy.REPLACE, rep);
        AppSdk.getLogger().debug("enqueue config dog [" + delaySeconds + "s]");
    }

    /**
     * The dog and update config jobs use separate unique names, so replacing one never cancels the
     * other.
     */
    public final void enqueueConfigUpdate(long delaySeconds) {
        if (disabled) return;
        OneTimeWorkRequest rep = applyConstraints(new OneTimeWorkRequest.Builder(SdkConfigUpdateWork.class), delaySeconds).build();
        WorkManager.getInstance(getContext()).enqueueUniqueWork("sdk:upt:ad", ExistingWorkPolicy.REPLACE, rep);
        AppSdk.getLogger().info("enqueue config update [" + delaySeconds + "s]");
    }
}
