/*
 * Loads and opens four ad positions through ADManager, in a fixed order. Each one is idled through
 * before the next starts, so the callbacks land in the order of the final assertion.
 * AdTests.listen records every open result and reward. The native message is checked as a view in
 * the activity. The splash is checked as a separate activity that the test builds from the started
 * intent and skips.
 */
package app.kuaishou.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brilavan.ad.common.ADManager;
import com.brilavan.ad.common.AdTests;
import com.brilavan.ad.nat.NativeMsgView;
import com.qq.kuaishou.splash.KuaiShouSplashActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Kuaishou ads through its adapter: full-screen video, reward video with its reward, the native
 * message and the splash in KuaiShouSplashActivity, each reporting through its item.
 */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdsTest {

    @Test
    public void kuaishouAdsLoadAndShow() {
        Activity activity = AdTests.startActivity();
        View screen = activity.getWindow().getDecorView();
        List<String> events = AdTests.listen();
        ADManager ads = ADManager.getInstance();

        // Each position must be loaded before openAD, and openAD returns true only when it accepts
        // the position for the host.
        AdTests.load("k_full_video");
        assertTrue(ads.openAD("k_full_video", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();

        AdTests.load("k_video");
        assertTrue(ads.openAD("k_video", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();

        AdTests.load("k_msg");
        assertTrue(ads.openAD("k_msg", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        // The message view is attached under the activity's decor view through the host, and
        // closeAD removes it again.
        assertNotNull(AdTests.find(screen, NativeMsgView.class));
        ads.closeAD("k_msg");
        AdTests.idle();
        assertNull(AdTests.find(screen, NativeMsgView.class));

        AdTests.load("k_splash");
        assertTrue(ads.openAD("k_splash", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        // The splash is not drawn in the activity. It is started as KuaiShouSplashActivity, which
        // the test builds from the same intent so that it gets its extras.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KuaiShouSplashActivity.class.getName(), started.getComponent().getClassName());
        KuaiShouSplashActivity splash = Robolectric.buildActivity(KuaiShouSplashActivity.class, started).setup().get();
        AdTests.idle();
        // Clicking the text view that shows this label ends the splash. isFinishing then shows the
        // activity has called finish.
        AdTests.findText(splash.getWindow().getDecorView(), "跳过").performClick();
        AdTests.idle();
        assertTrue(splash.isFinishing());

        // The reward video reports its reward before its SUCCESS, and the splash reports SUCCESS
        // only after the skip. No click events appear, because nothing was clicked.
        assertEquals("[k_full_video SUCCESS, k_video reward, k_video SUCCESS, k_msg SUCCESS, k_splash SUCCESS]",
                events.toString());
    }
}
