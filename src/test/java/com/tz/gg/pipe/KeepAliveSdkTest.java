/*
 * Exercises the keep-alive singletons SdkDelegate and DaemonManager against the SDK that
 * application start-up binds. The first test relies on that binding already being in place. It
 * registers a callback and drives it with close-system-dialogs broadcasts, checks that
 * unregistering stops delivery, and then checks the flags added when an activity is started. The
 * second test reads DaemonManager's defaults and then the values it reports after withParams.
 */
package com.tz.gg.pipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tz.gg.pipe.daemon.DaemonManager;
import com.tz.gg.pipe.daemon.DaemonParams;
import com.tz.gg.pipe.daemon.PipeCallback;
import com.tz.gg.pipe.daemon.SdkDelegate;
import com.tz.gg.pipe.daemon.SdkService;
import com.tz.gg.pipe.daemon.WallpaperRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The keep-alive facade: SdkDelegate reaches the SDK registered at "/export/sdk/d", which the
 * start binds, and hands the SDK's key events to the registered callbacks; DaemonManager hands
 * out the params it was given.
 */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveSdkTest {

    @Test
    public void delegateForwardsToTheSdkThatTheStartBound() {
        Application app = RuntimeEnvironment.getApplication();
        // getDelegate is non-null only because the start has bound the SDK before the test body
        // runs; the running state and name are read through to it.
        SdkService sdk = SdkDelegate.INSTANCE.getDelegate();
        assertNotNull(sdk);
        assertTrue(SdkDelegate.INSTANCE.isRunning());
        assertEquals(sdk.getName(), SdkDelegate.INSTANCE.getName());

        List<String> events = new ArrayList<>();
        // Each event is recorded as the event and key joined into one string, so one entry
        // captures both.
        PipeCallback callback = (event, key) -> events.add(event + key);
        SdkDelegate.INSTANCE.registerCallback(callback);
        // The reason extra picks what arrives: homekey must come through as plat1 and recentapps
        // as plat2.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"));
        // Broadcasts are delivered on the main looper, so it is idled before the unregister;
        // otherwise both events would still be pending when the callback is removed.
        shadowOf(Looper.getMainLooper()).idle();
        SdkDelegate.INSTANCE.unregisterCallback(callback);
        // Sent after unregistering, this homekey must not add a third entry.
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("plat1", "plat2"), events);

        Intent open = new Intent(app, Application.class);
        // The CLEAR_TOP set by the caller is kept and NEW_TASK is added; the exact-equality check
        // below means no other flag may appear.
        SdkDelegate.INSTANCE.startActivity(app, open.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    @Test
    public void daemonManagerHandsOutItsParams() {
        DaemonManager manager = DaemonManager.companion.getInstance();
        // Before withParams, no wallpaper resource is set and the key reads dk.
        assertNull(manager.getWallpaperRes());
        assertEquals("dk", manager.getKey());
        WallpaperRes res = new WallpaperRes(1, 2);
        // withParams replaces what the manager reports: the same WallpaperRes instance comes back,
        // the supplier's class becomes the main activity class, and the key changes to qq.
        manager.withParams(new DaemonParams(false, res, () -> Application.class, null, true, false, null, 8 | 64, null));
        assertSame(res, manager.getWallpaperRes());
        assertEquals(Application.class, manager.getMainActivityClass());
        assertTrue(manager.isUseDaemonActivity());
        assertEquals("qq", manager.getKey());
    }
}
