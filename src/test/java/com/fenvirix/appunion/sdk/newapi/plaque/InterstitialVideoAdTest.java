/*
 * Loads an InterstitialVideoAd, asks it to show, and checks that it starts AdOverlayActivity,
 * which the test then builds from the captured intent. The close button stays GONE until five
 * seconds of looper time pass, and then a click on it finishes the overlay. Afterwards the
 * listener must have heard loaded, show and close, and no ScreenStateReceiver may remain
 * registered.
 */
package com.fenvirix.appunion.sdk.newapi.plaque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenvirix.appunion.sdk.R;
import com.fenvirix.appunion.sdk.newapi.AdEvents;
import com.qq.ad.overlay.AdOverlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/**
 * InterstitialVideoAd loads, shows in AdOverlayActivity, offers its close button
 * after the 5 s countdown, and closing ends the overlay and drops its screen receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialVideoAdTest {

    @Test
    public void interstitialVideoLoadsShowsInTheOverlayAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEvents events = new AdEvents();
        InterstitialVideoAd videoAd = new InterstitialVideoAd(activity, "plaqueVideo_level");
        videoAd.loadAd(events);
        shadowOf(Looper.getMainLooper()).idle();

        videoAd.showInterstitial(events);
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and the overlay is built explicitly below.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdOverlayActivity.class.getName(), started.getComponent().getClassName());
        Activity overlay = Robolectric.buildActivity(AdOverlayActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View close = overlay.findViewById(R.id.img_close);
        assertEquals(View.GONE, close.getVisibility());

        // Exactly five seconds must be enough for the countdown; if the countdown ran longer, the
        // button would still be GONE here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();

        assertEquals(Arrays.asList("loaded", "show", "close"), events.heard);
        assertTrue(overlay.isFinishing());
        // Scanning every registered receiver for the ScreenStateReceiver type shows that it was
        // unregistered, whichever context registered it.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.broadcastReceiver instanceof InterstitialVideoAd.ScreenStateReceiver));
    }
}
