/*
 * Singleton that turns lock events into scheduled page tasks. scheduleLock and onUnlockFlow each
 * add a PageTask to TaskScheduler, but only while LockCompat.isLockCharEnabled() holds. A task's
 * run starts LockScreenActivity with its page, and onDeviceUnlocked marks both task ids finished.
 * SafeLockPlugin hears the shown, error and dismissed events along the way.
 */
package com.tz.gg.zz.lock;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.dn.vi.app.base.app.AppHolder;
import com.tz.gg.zz.lock.task.LkScreenTask;
import com.tz.gg.zz.lock.task.TaskDelay;
import com.tz.gg.zz.lock.task.TaskScheduler;

import java.util.Map;

/**
 * Drives the lock screen: a lock queues the lock-screen page as a task of TaskScheduler while the
 * switch is on; the device's unlock ends that task. The unlock flow shows the charging screen.
 */
public final class LockScreenController {
    public static final int LOCK_TASK_ID = 1;
    public static final int CHARGE_TASK_ID = 2;

    private static final LockScreenController instance = new LockScreenController();

    /**
     * Counts successful page starts in this process only; it is read by getCommonParams.
     */
    private int lockShows;

    private LockScreenController() {
    }

    public static LockScreenController getInstance() {
        return instance;
    }

    /**
     * Queues the charging screen, ahead of a queued lock page.
     */
    public void onUnlockFlow() {
        if (!LockCompat.isLockCharEnabled()) {
            return;
        }
        TaskScheduler.INSTANCE.addTask(new PageTask(CHARGE_TASK_ID, LockScreenActivity.PAGE_CHARGE, TaskDelay.PRIORITY_HIGH));
    }

    /**
     * Queues the lock-screen news page; it starts after its priority's delay.
     */
    public void scheduleLock() {
        if (!LockCompat.isLockCharEnabled()) {
            return;
        }
        // Priority 1 is below TaskDelay.PRIORITY_HIGH (10), so delayFor(1) gives 500 ms. The
        // charge task's priority of 10 gives 0 ms.
        TaskScheduler.INSTANCE.addTask(new PageTask(LOCK_TASK_ID, LockScreenActivity.PAGE_NEWS, 1));
    }

    /**
     * Finishes both ids, since either page may be the one that is up when the device unlocks.
     */
    public void onDeviceUnlocked() {
        SafeLockPlugin.INSTANCE.onLockDismissed();
        TaskScheduler.INSTANCE.notifyTaskFinished(LOCK_TASK_ID);
        TaskScheduler.INSTANCE.notifyTaskFinished(CHARGE_TASK_ID);
    }

    /**
     * Builds a new map on each call. lock_enabled is "true" or "false", and lock_shows is the
     * counter as text, e.g. "3" after three starts.
     */
    public Map<String, String> getCommonParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("lock_enabled", String.valueOf(LockCompat.isLockCharEnabled()));
        params.put("lock_shows", String.valueOf(lockShows));
        return params;
    }

    /**
     * Opens one page of the lock-screen host.
     */
    private final class PageTask extends LkScreenTask {
        private final String page;

        PageTask(int id, String page, int priority) {
            super(id, page, priority);
            this.page = page;
        }

        @Override
        protected void run() {
            Context context = AppHolder.context();
            // If the start throws, the error is reported and the task is finished here, so the
            // scheduler is not left waiting on a page that never opened. The counter and
            // onLockShown run only when startActivity returned normally.
            try {
                context.startActivity(LockScreenActivity.intentFor(context, page));
                lockShows++;
                SafeLockPlugin.INSTANCE.onLockShown();
            } catch (RuntimeException e) {
                SafeLockPlugin.INSTANCE.onLockError(e);
                TaskScheduler.INSTANCE.notifyTaskFinished(getId());
            }
        }
    }
}
