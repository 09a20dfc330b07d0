/*
 * Reaches SplashActivity through ARouter, as the start's deep-link subscription would, and follows
 * one ad from show to close. routeAfterAd seeds the ad names, builds the routed intent, sets up
 * the activity, and polls for the ad's close control in a dialog or the activity's own window. It
 * then checks that nothing was started before the click, and that afterwards the logged ad item,
 * the second path's intent and finishing all hold.
 */
package com.qq.jld.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.kits.c.DeepLinkInterceptor;
import com.vellafen.api.R;
import com.vellafen.openlib.OpenAdSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Splash/awaken router: the route the start registers opens the splash activity; with "splash"
 * it shows the splash ad, with "awaken" the game_awaken ad dialog; once the ad is closed on its
 * close control it opens the second path's target with isUnlock=true and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * greenChannel skips ARouter's interceptors; navigating from the application records a started
     * activity, and the shadow hands that intent back to build the activity with.
     */
    private static Intent routedIntent(String adType) {
        ARouter.getInstance().build("/open/fragment/splash").greenChannel()
                .withString("adType", adType).withString("secondPath", "lock/home")
                .navigation(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void routeAfterAd(String adType, String adName) throws Exception {
        // Seeds the ad configuration with the names splash and game_awaken before the activity
        // starts.
        OpenAdSeed.announceAs("natMsg", "splash", "game_awaken");
        // Clears earlier logs so the showAd check below sees only this run's lines.
        ShadowLog.clear();
        // Subscribes the lock/ prefix to the splash route, so the lock/home second path resolves
        // back to SplashActivity.
        DeepLinkInterceptor.companion.getInstance().subscribe("lock/", "/open/fragment/splash");
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, routedIntent(adType)).setup();
        // Gives the ad a second of looper time to load before the polling starts.
        OpenAdSeed.idle(1000);
        View close = null;
        // Polls up to 50 times, 100 ms apart; when a dialog exists its window is searched,
        // otherwise the activity's, so one loop covers both the splash ad and the awaken dialog.
        for (int i = 0; i < 50 && close == null; i++) {
            OpenAdSeed.idle(100);
            Dialog dialog = ShadowDialog.getLatestDialog();
            close = (dialog != null ? dialog.getWindow() : controller.get().getWindow())
                    .getDecorView().findViewById(R.id.ad_close_iv);
        }
        // Before the close, the activity must not have moved on to the second path.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        close.performClick();
        OpenAdSeed.idle(500);

        // The logged showAd line must name the expected ad item, splash or game_awaken.
        assertTrue(ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.contains("showAd: item:AdItem(name='" + adName + "'")));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isUnlock", false));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theSplashAdComesFirstThenTheSecondPath() throws Exception {
        routeAfterAd("splash", "splash");
    }

    @Test
    public void theAwakenDialogComesFirstThenTheSecondPath() throws Exception {
        routeAfterAd("awaken", "game_awaken");
    }
}
