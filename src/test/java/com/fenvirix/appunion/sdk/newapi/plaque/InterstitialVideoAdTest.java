package com.fenvirix.appunion.sdk.newapi.plaque;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenvirix.appunion.sdk.R;
import com.fenvirix.appunion.sdk.newapi.AdEvents;
import com.fenvirix.appunion.sdk.newapi.IJKVideoView;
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
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdOverlayActivity.class.getName(), started.getComponent().getClassName());
        Activity overlay = Robolectric.buildActivity(AdOverlayActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View close = overlay.findViewById(R.id.img_close);
        assertEquals(View.GONE, close.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();

        assertEquals(Arrays.asList("loaded", "show", "close"), events.heard);
        assertTrue(overlay.isFinishing());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(wrapper -> wrapper.broadcastReceiver instanceof InterstitialVideoAd.ScreenStateReceiver));
    }

    @Test
    public void screenOffPausesThePlayingVideoAndUnlockPlaysItOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEvents events = new AdEvents();
        InterstitialVideoAd videoAd = new InterstitialVideoAd(activity, "plaqueVideo_level");
        View close = loadAndShow(activity, videoAd, events).findViewById(R.id.img_close);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Screen off: the video and its countdown hold, so the close button stays hidden.
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, close.getVisibility());

        // Unlock: the video plays on and the countdown ends its 4 s left.
        activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, close.getVisibility());
    }

    @Test
    public void aSecondShowAfterACloseClosesToo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEvents events = new AdEvents();
        InterstitialVideoAd videoAd = new InterstitialVideoAd(activity, "plaqueVideo_level");
        for (int show = 0; show < 2; show++) {
            Activity overlay = loadAndShow(activity, videoAd, events);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            overlay.findViewById(R.id.img_close).performClick();
            assertTrue(overlay.isFinishing());
        }

        assertEquals(Arrays.asList("loaded", "show", "close", "loaded", "show", "close"), events.heard);
    }

    @Test
    public void closeButtonShownByAnEarlyVideoEndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEvents events = new AdEvents();
        InterstitialVideoAd videoAd = new InterstitialVideoAd(activity, "plaqueVideo_level");
        Activity overlay = loadAndShow(activity, videoAd, events);
        // The stand-in clip is 15 s; playing it from 14 s makes it end 1 s in, before the 5 s countdown.
        ViewGroup mediaView = (ViewGroup) ((ViewGroup) overlay.findViewById(R.id.media_container)).getChildAt(0);
        ((IJKVideoView) mediaView.getChildAt(0)).seekTo(14000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View close = overlay.findViewById(R.id.img_close);
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();

        assertEquals(Arrays.asList("loaded", "show", "close"), events.heard);
        assertTrue(overlay.isFinishing());
    }

    /** Loads the ad, shows it and returns the overlay activity showing it. */
    private static Activity loadAndShow(Activity activity, InterstitialVideoAd videoAd, AdEvents events) {
        videoAd.loadAd(events);
        shadowOf(Looper.getMainLooper()).idle();
        videoAd.showInterstitial(events);
        Intent started = shadowOf(activity).getNextStartedActivity();
        Activity overlay = Robolectric.buildActivity(AdOverlayActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return overlay;
    }
}
