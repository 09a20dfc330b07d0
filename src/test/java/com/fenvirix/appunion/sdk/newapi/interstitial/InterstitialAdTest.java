/*
 * Loads a mini-video InterstitialAd, whose container holds a placeholder at index 0 and a
 * MediaView at index 1, and places it on the activity's content. A click hides the placeholder,
 * and after 15 simulated seconds it must be visible again. Removing the container from its parent
 * must clear the ad and container fields, and the listener must have heard ready, show and click.
 */
package com.fenvirix.appunion.sdk.newapi.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenvirix.appunion.sdk.newapi.AdEvents;
import com.fenvirix.appunion.sdk.newapi.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/**
 * A mini-video InterstitialAd loads its media, shows and plays to the end on a screen,
 * takes a click, and is released when taken off the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {

    @Test
    public void miniVideoInterstitialLoadsPlaysAndIsReleasedWhenClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEvents events = new AdEvents();
        InterstitialAd interstitialAd = new InterstitialAd(activity, "miniVideo_pause");
        interstitialAd.load(events);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = (ViewGroup) events.view;
        View placeholder = container.getChildAt(0);
        assertTrue(container.getChildAt(1) instanceof MediaView);

        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(container);
        shadowOf(Looper.getMainLooper()).idle();
        container.performClick();
        assertEquals(View.GONE, placeholder.getVisibility());
        // idleFor advances the paused looper's clock by 15 seconds and runs delayed posts that
        // fall due in that window, which must be enough for playback to end and the placeholder to
        // return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(View.VISIBLE, placeholder.getVisibility());

        content.removeView(container);
        assertEquals(Arrays.asList("ready", "show", "click"), events.heard);
        // No close event is expected; taking the container off the screen is what must clear ad
        // and container.
        assertNull(interstitialAd.ad);
        assertNull(interstitialAd.container);
    }
}
