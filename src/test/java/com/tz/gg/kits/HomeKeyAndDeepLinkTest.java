/*
 * Drives HomeKeyMonitor with the system-dialog-close broadcast, whose "reason" extra names the key
 * pressed, and checks that reports stop after stop(). Also subscribes a prefix on
 * DeepLinkInterceptor's companion instance and checks what the callback receives for a matching
 * link and for an unmatched one.
 */
package com.tz.gg.kits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tz.gg.kits.c.DeepLinkInterceptor;
import com.tz.gg.kits.kl.HomeKeyMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * HomeKeyMonitor reports the keep-alive SDK's platform keys ("1" home, "2" recent apps) while it
 * runs; DeepLinkInterceptor answers a subscribed prefix's target, else "".
 */
@RunWith(RobolectricTestRunner.class)
public class HomeKeyAndDeepLinkTest {

    /**
     * Sends the broadcast that a key press produces, then idles the main looper so the registered
     * receiver runs before the caller reads the reports.
     */
    private static void press(Application app, String reason) {
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void monitorReportsTheDaemonsKeysWhileRunning() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> reports = new ArrayList<>();
        HomeKeyMonitor monitor = new HomeKeyMonitor(reports::add);
        monitor.run();
        press(app, "homekey");
        press(app, "recentapps");
        // After stop the third press is not reported, so the list holds only the two keys seen
        // while the monitor was running.
        monitor.stop();
        press(app, "homekey");
        assertEquals(List.of("1", "2"), reports);
    }

    @Test
    public void interceptorAnswersTheSubscribedTarget() {
        DeepLinkInterceptor interceptor = DeepLinkInterceptor.companion.getInstance();
        interceptor.subscribe("lock://open", "/lock/main");
        List<String> targets = new ArrayList<>();
        // The link only starts with the subscribed prefix, and the query string after it does not
        // stop the match.
        interceptor.intercept("lock://open?from=push", target -> {
            targets.add(target);
            return kotlin.Unit.INSTANCE;
        });
        // An unsubscribed link still gets a callback, with the empty string as its target.
        interceptor.intercept("game://level/2", target -> {
            targets.add(target);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(List.of("/lock/main", ""), targets);
    }
}
