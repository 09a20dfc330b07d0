/*
 * Checks what the app's start leaves running in AppSdk: the initialised instance, the boot time it
 * records, the HostContext that follows activity lifecycles, and the online-config refresh that a
 * resumed activity triggers. The tracker test reads its counts before starting an activity and
 * compares deltas, because the start and earlier tests may already have moved them.
 */
package com.tz.gg.appproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tz.gg.appproxy.config.OnlineConfig;
import com.vellafen.platformlib.c.PlatformInfoImpl;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * SDK bootstrap, activity tracker and heartbeat, as the app's start sets them going.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSdkTest {

    @Test
    public void theStartInitialisesTheSdkOnThePlatformHost() throws Exception {
        assertTrue(AppSdk.instance.isInitialized());
        assertTrue(AppSdk.instance.delegate() instanceof PlatformInfoImpl);
        // Polls up to 50 times, 100 ms apart (about five seconds), while the boot time still reads
        // 0.
        for (int i = 0; i < 50 && AppSdk.instance.bootTime().blockingGet() == 0L; i++) {
            Thread.sleep(100); // the boot time is recorded in the background
        }
        assertTrue(AppSdk.instance.bootTime().blockingGet() > 0L);
        assertEquals("1", AppSdk.instance.savedCodeVersion());
    }

    @Test
    public void theTrackerCountsTheActivities() {
        HostContext tracker = AppSdk.instance.hostContext();
        // Baselines are read first, so the checks hold whatever counts the tracker already had.
        int alive = tracker.getSampleCount();
        int resumed = tracker.getFlags();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        // setup() creates and resumes one activity: the alive count and the resumed count each
        // rise by one, and the live data carries the same resumed count.
        assertEquals(alive + 1, tracker.getSampleCount());
        assertTrue(tracker.isReady());
        assertEquals(resumed + 1, tracker.getFlags());
        assertEquals(Integer.valueOf(resumed + 1), tracker.getReadyLiveData().getValue());
        assertSame(controller.get(), tracker.getActivity());

        // After destroy both counts return to their baselines, and a timestamp has been recorded.
        controller.pause().stop().destroy();
        assertEquals(alive, tracker.getSampleCount());
        assertEquals(Integer.valueOf(resumed), tracker.getReadyLiveData().getValue());
        assertTrue(tracker.getTimestamp() > 0L);
    }

    @Test
    public void aResumedActivityRefreshesTheOnlineConfig() throws Exception {
        MockWebServer server = new MockWebServer();
        // A 500 answer is enough, since only the request itself is checked.
        server.enqueue(new MockResponse().setBody("{\"code\":500,\"message\":\"down\"}"));
        server.start();
        // The base URL setting is pointed at the server, so the refresh goes to loopback.
        OnlineConfig.INSTANCE.setTag(server.url("/ol/").toString());

        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // Waits up to ten seconds; the refresh sends its parameters as a values query on the base
        // path.
        assertTrue(server.takeRequest(10, TimeUnit.SECONDS).getPath().startsWith("/ol/?values="));
        server.shutdown();
    }
}
