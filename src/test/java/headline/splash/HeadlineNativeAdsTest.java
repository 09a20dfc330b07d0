/*
 * Opens each native ad position in one activity through ADManager and finds the views by class
 * with AdTests.find on the decor view, not by id. Closes happen three ways: the plaque's X text,
 * closeAD for the message, and the splash's countdown running out. The banner is only checked to
 * be present, and the full-screen video is checked only through the event list.
 */
package headline.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brilavan.ad.common.ADManager;
import com.brilavan.ad.common.AdTests;
import com.brilavan.ad.nat.NativeBannerView;
import com.brilavan.ad.nat.NativeMsgView;
import com.brilavan.ad.nat.NativePlaqueView;
import com.libAD.HeadlineNativeAD.TTCountDownView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pangle native ads through the native manager: the plaque, message and banner views, the native
 * splash with its countdown, and the full-screen video.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlineNativeAdsTest {

    @Test
    public void nativeAdsLoadAndOpenTheirViews() {
        Activity activity = AdTests.startActivity();
        View screen = activity.getWindow().getDecorView();
        List<String> events = AdTests.listen();
        ADManager ads = ADManager.getInstance();

        AdTests.load("h_nat_plaque");
        assertTrue(ads.openAD("h_nat_plaque", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        // The X is searched for inside the plaque view only, so another X elsewhere on the screen
        // cannot be clicked instead.
        AdTests.findText(AdTests.find(screen, NativePlaqueView.class), "X").performClick();
        AdTests.idle();
        assertNull(AdTests.find(screen, NativePlaqueView.class));

        AdTests.load("h_nat_msg");
        assertTrue(ads.openAD("h_nat_msg", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        assertNotNull(AdTests.find(screen, NativeMsgView.class));
        ads.closeAD("h_nat_msg");
        AdTests.idle();
        assertNull(AdTests.find(screen, NativeMsgView.class));

        AdTests.load("h_nat_banner");
        assertTrue(ads.openAD("h_nat_banner", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        assertNotNull(AdTests.find(screen, NativeBannerView.class));

        AdTests.load("h_nat_splash");
        assertTrue(ads.openAD("h_nat_splash", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        // The image is fetched from the stand-in's loopback server on the HTTP client's thread.
        AdTests.idleUntil(() -> AdTests.find(screen, TTCountDownView.class) != null);
        TTCountDownView countDown = AdTests.find(screen, TTCountDownView.class);
        // The countdown starts at 5; after 5 s it has run out, and the countdown view is gone from
        // the screen.
        assertEquals("5", countDown.getText().toString());
        AdTests.idleFor(5000);
        assertNull(AdTests.find(screen, TTCountDownView.class));

        AdTests.load("h_full_video");
        assertTrue(ads.openAD("h_full_video", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();

        // One SUCCESS per position, in the order opened; no close events are listed.
        assertEquals("[h_nat_plaque SUCCESS, h_nat_msg SUCCESS, h_nat_banner SUCCESS, h_nat_splash SUCCESS,"
                + " h_full_video SUCCESS]", events.toString());
    }
}
