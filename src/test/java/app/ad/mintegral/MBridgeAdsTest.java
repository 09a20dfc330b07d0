/*
 * Runs five ad placements one after another in one Robolectric activity through ADManager.openAD.
 * Each placement is first loaded with AdTests.load and then given time with AdTests.idle before
 * the next one starts. The list from AdTests.listen collects every report, and the last assertion
 * fixes the exact order and count of those reports as text.
 */
package app.ad.mintegral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brilavan.ad.common.ADManager;
import com.brilavan.ad.common.AdTests;
import com.brilavan.ad.nat.NativeBannerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * MBridge ads through its adapter: interstitial video, reward video with its reward, splash,
 * native banner and picture interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class MBridgeAdsTest {

    @Test
    public void mbridgeAdsLoadAndShow() {
        Activity activity = AdTests.startActivity();
        View screen = activity.getWindow().getDecorView();
        List<String> events = AdTests.listen();
        ADManager ads = ADManager.getInstance();

        AdTests.load("m_plaque_video");
        assertTrue(ads.openAD("m_plaque_video", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();

        AdTests.load("m_video");
        assertTrue(ads.openAD("m_video", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();

        AdTests.load("m_splash");
        assertTrue(ads.openAD("m_splash", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        // Clicks the view that carries this text on the splash; after idling, no view with that
        // text is left on screen.
        AdTests.findText(screen, "跳过").performClick();
        AdTests.idle();
        assertNull(AdTests.findText(screen, "跳过"));

        AdTests.load("m_banner");
        assertTrue(ads.openAD("m_banner", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        NativeBannerView banner = AdTests.find(screen, NativeBannerView.class);
        // Looks for the text inside the NativeBannerView itself, not anywhere on the screen.
        assertNotNull(AdTests.findText(banner, "×"));

        AdTests.load("m_plaque");
        assertTrue(ads.openAD("m_plaque", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();

        // m_video reports reward before its SUCCESS, and any extra, missing or reordered event
        // breaks the string comparison.
        assertEquals("[m_plaque_video SUCCESS, m_video reward, m_video SUCCESS, m_splash SUCCESS, m_banner SUCCESS,"
                + " m_plaque SUCCESS]", events.toString());
    }
}
