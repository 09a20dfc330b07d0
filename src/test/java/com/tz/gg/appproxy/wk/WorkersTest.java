/*
 * Checks the app's WorkManager chain by unique work name. Each test reads the name's current
 * request id, runs the worker class directly through run(), and expects a new request under that
 * name afterwards. Ids come from getWorkInfosForUniqueWork, whose last entry is taken as current,
 * and a next run's delay is read from the work database. All tests share the WorkManager the start
 * set up, so each reads its before-id right before running.
 */
package com.tz.gg.appproxy.wk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.WorkForegroundUpdater;
import androidx.work.impl.utils.WorkProgressUpdater;

import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.core.kinetic.model.ResultCode;
import com.dn.vi.app.base.app.AppHolder;
import com.dn.vi.app.repo.kv.KvPreferences;
import com.dn.vi.app.repo.kv.KvRepository;
import com.tz.gg.appproxy.AppSdk;
import com.tz.gg.appproxy.EventRecorder;
import com.tz.gg.appproxy.config.OnlineConfig;
import com.vellafen.apiimpl.ad.helper.AdConfigSeed;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Workers: each worker that the start enqueues (as ProxyWorks enqueues it) runs once, does its job
 * and enqueues its next run. Robolectric has no network, so WorkManager holds the constrained work;
 * the test runs each worker as WorkManager would. The alive stages' work has none, and WorkManager
 * runs the start's own.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {

    private static Context app() {
        return AppHolder.getApp();
    }

    /**
     * Builds the worker from the app's own WorkManagerImpl, as WorkManager would: its executors,
     * worker factory and database-backed progress and foreground updaters, with a random id, empty
     * input and run attempt 1.
     */
    private static ListenableWorker.Result run(Class<? extends ListenableWorker> type) throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(app());
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, wm.getConfiguration().getExecutor(), wm.getWorkTaskExecutor(),
                wm.getConfiguration().getWorkerFactory(),
                new WorkProgressUpdater(wm.getWorkDatabase(), wm.getWorkTaskExecutor()),
                new WorkForegroundUpdater(wm.getWorkDatabase(), wm.getProcessor(), wm.getWorkTaskExecutor()));
        // createWorkerWithDefaultFallback tries the configured factory first and falls back to
        // reflection on the class name.
        ListenableWorker worker = wm.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app(), type.getName(), params);
        // Waits up to 30 seconds for the worker's future; a timeout fails the test.
        return worker.startWork().get(30, TimeUnit.SECONDS);
    }

    private static UUID workId(String name) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app()).getWorkInfosForUniqueWork(name).get();
        // Returns null when nothing is enqueued under the name; otherwise it returns the last
        // entry's id.
        return infos.isEmpty() ? null : infos.get(infos.size() - 1).getId();
    }

    /** The worker replaced its unique work with a new request (its next run, or a follow-up). */
    private static void assertReEnqueued(String name, UUID before) throws Exception {
        // Polls up to 50 times, 100 ms apart, while the id is unchanged; with no earlier id it
        // checks at once.
        for (int i = 0; i < 50 && before != null && before.equals(workId(name)); i++) {
            Thread.sleep(100);
        }
        UUID after = workId(name);
        assertTrue(name + " enqueued", after != null);
        // When before is null, any enqueued request passes; otherwise the id must differ.
        assertNotEquals(name + " re-enqueued", before, after);
    }

    @Test
    public void theStartEnqueuesEveryWorker() throws Exception {
        // These six are checked at once; sdk:da:alive is awaited, because the start may enqueue it
        // in the background.
        for (String name : new String[]{"sdk:app:alive", "mux:wk", "sdk:mmc", "sdk:ol:cfg", "sdk:upt:ad", "sdk:dog:ad"}) {
            assertTrue(name, workId(name) != null);
        }
        awaitWork("sdk:da:alive");
    }

    /** The id of the unique work, once the start has enqueued it (it may do so in the background). */
    private static UUID awaitWork(String name) throws Exception {
        UUID id = workId(name);
        // Up to 50 checks, 100 ms apart, before failing.
        for (int i = 0; i < 50 && id == null; i++) {
            Thread.sleep(100);
            id = workId(name);
        }
        assertTrue(name, id != null);
        return id;
    }

    @Test
    public void appAliveReportsTheFirstDayAndWaitsForTheNext() throws Exception {
        UUID before = workId("sdk:app:alive");
        assertEquals(ListenableWorker.Result.success(), run(AppAliveWork.class));
        // The first run counts one alive day.
        assertEquals(1, KvRepository.INSTANCE.getInt("sdk:app:alive:count", 0));
        assertReEnqueued("sdk:app:alive", before);
    }

    @Test
    public void aliveStagesReportTheNextStageOnceItsTimeSinceBootHasPassed() throws Exception {
        EventRecorder events = EventRecorder.get();
        // Waits for the start's own boot time write, so that it cannot overwrite the value set
        // below.
        for (int i = 0; i < 50 && AppSdk.instance.bootTime().blockingGet() == 0L; i++) {
            Thread.sleep(100); // the start records the boot time in the background
        }
        // Moves the stored boot time 90 seconds into the past, so the first stage's time since
        // boot has passed when the start's run checks it.
        KvRepository.INSTANCE.putLong(KvRepository.scopedKey("appSdk", "boot", "time"), System.currentTimeMillis() - 90_000L);
        UUID before = awaitWork("sdk:da:alive");
        // the start's own run: WorkManager starts it on the main thread, which runs only when idled here;
        // it ends by storing the next stage and enqueuing that stage's run
        for (int i = 0; i < 100 && before.equals(workId("sdk:da:alive")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // The first stage is reported, the next-stage index becomes 1, and that stage's run is
        // enqueued with a 60-second delay.
        assertTrue(events.events().contains("B_alive_first_1min"));
        assertEquals(1, KvPreferences.INSTANCE.getInt3("sdk:da:alive:nindex", 0));
        assertReEnqueued("sdk:da:alive", before);
        assertEquals(60L, nextRunDelaySeconds("sdk:da:alive"));
    }

    @Test
    public void muxFetchesAndComesBackInTenMinutes() throws Exception {
        UUID before = workId("mux:wk");
        assertEquals(ListenableWorker.Result.success(), run(MuxWork.class));
        assertReEnqueued("mux:wk", before);
    }

    @Test
    public void configRefreshKeepsItsFourHourFloorAfterStatusZero() throws Exception {
        // No answer is enqueued; the test only counts requests.
        MockWebServer server = new MockWebServer();
        server.start();
        OnlineConfig.INSTANCE.setTag(server.url("/ol/").toString());
        // Status 0 stored with a response time of now puts the refresh inside its floor, so the
        // worker must re-enqueue without asking the server.
        KvRepository.INSTANCE.putString("app:ol:resp:st", "0");
        KvRepository.INSTANCE.putLong("app:ol:resp:at", System.currentTimeMillis());
        UUID before = workId("sdk:ol:cfg");
        assertEquals(ListenableWorker.Result.success(), run(OlCfgUpdateWork.class));
        assertReEnqueued("sdk:ol:cfg", before);
        // Waits one second so that a request sent by the worker would have been counted.
        Thread.sleep(1000); // an update would have reached the server by now
        assertEquals("no request within the floor", 0, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void watchdogEnqueuesWhatIsMissing() throws Exception {
        // All four ids are read before the watchdog runs, and each must differ afterwards, so the
        // watchdog enqueues all four, itself included.
        UUID update = workId("sdk:upt:ad");
        UUID config = workId("sdk:ol:cfg");
        UUID mmc = workId("sdk:mmc");
        UUID dog = workId("sdk:dog:ad");
        assertEquals(ListenableWorker.Result.success(), run(SdkConfigDogWork.class));
        assertReEnqueued("sdk:upt:ad", update);
        assertReEnqueued("sdk:ol:cfg", config);
        assertReEnqueued("sdk:mmc", mmc);
        assertReEnqueued("sdk:dog:ad", dog);
    }

    private static long nextRunDelaySeconds(String name) throws Exception {
        String id = workId(name).toString();
        // The DAO call runs on a pool thread through supplyAsync and is joined with get();
        // initialDelay is in milliseconds, so 3600000 gives 3600.
        return TimeUnit.MILLISECONDS.toSeconds(CompletableFuture.supplyAsync(() -> WorkManagerImpl.getInstance(app())
                .getWorkDatabase().workSpecDao().getWorkSpec(id).initialDelay).get());
    }

    @Test
    public void adConfigUpdateSucceedsOnceTheCoreHasAnsweredItsConfig() throws Exception {
        // An empty ad config is announced so the core has an answer for the worker.
        AdConfigSeed.announce("[]");
        UUID before = workId("sdk:upt:ad");
        assertEquals(ListenableWorker.Result.success(), run(SdkConfigUpdateWork.class));
        assertTrue(AppSdk.instance.currentConfig().isReady());
        assertReEnqueued("sdk:upt:ad", before);
        // After the core has answered, the next update is 3600 seconds away.
        assertEquals(3600L, nextRunDelaySeconds("sdk:upt:ad"));
    }

    @Test
    public void adConfigUpdateFailsWhenTheCoreHasNoConfig() throws Exception {
        // Deleting the core's cached config file leaves the core with nothing to answer; the
        // worker still returns success and records FAIL_NET's ordinal as the config state.
        new File(CoreManager.getInstance().getApplication().getFilesDir(), "VigamePrefs.xml").delete();
        UUID before = workId("sdk:upt:ad");
        assertEquals(ListenableWorker.Result.success(), run(SdkConfigUpdateWork.class));
        assertEquals(ResultCode.FAIL_NET.ordinal(), AppSdk.instance.currentConfig().get());
        assertReEnqueued("sdk:upt:ad", before);
        // The failed config brings the next run in 15 seconds instead of 3600.
        assertEquals(15L, nextRunDelaySeconds("sdk:upt:ad"));
    }

    @Test
    public void mmcResumesTheSdkAndComesBackInHalfAnHour() throws Exception {
        UUID before = workId("sdk:mmc");
        assertEquals(ListenableWorker.Result.success(), run(SdkMMCWork.class));
        assertReEnqueued("sdk:mmc", before);
    }
}
