/*
 * Loads a BannerAdView for placement "banner_home" in a plain activity, attaches the delivered
 * view to the content frame, and clicks the banner and then its close button. The listener must
 * hear loaded, show, click and close in that order, and closing must detach the banner from its
 * parent.
 */
package com.fenvirix.appunion.sdk.newapi.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvirix.appunion.sdk.R;
import com.fenvirix.appunion.sdk.newapi.AdEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * BannerAdView loads an AppUnion banner, which shows on a screen, takes a click and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerAdViewTest {

    @Test
    public void bannerLoadsShowsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdEvents events = new AdEvents();
        new BannerAdView(activity, "banner_home").load(events);
        shadowOf(Looper.getMainLooper()).idle();
        // The view comes from the listener's onAdLoaded callback, delivered during the idle above.
        View banner = events.view;
        assertEquals("AppUnion", ((TextView) banner.findViewById(R.id.tv_tittle)).getText().toString());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.img_icon).getVisibility());

        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(banner);
        // The show event is expected between loaded and click, once the view is attached and the
        // looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        banner.performClick();
        banner.findViewById(R.id.img_close).performClick();

        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events.heard);
        assertNull(banner.getParent());
    }
}
