/*
 * Walks one activity through each template ad position in turn. For each one it loads with
 * AdTests.load, opens with ADManager.openAD and lets posted work run with AdTests.idle before
 * checking the screen. Banner, message and splash are found by id in the activity's decor view and
 * checked to be gone after closing; the interstitial is checked through the latest dialog. The
 * list from AdTests.listen collects entries from every position, so the final assertion also fixes
 * their order.
 */
package headline.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.brilavan.ad.common.ADManager;
import com.brilavan.ad.common.AdTests;
import com.brilavan.mediation.ad.headline.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Pangle template ads through the Pangle adapter: banner, message (each with its close button), interstitial (its open succeeds
 * when it is closed), reward video with its reward, and the SDK splash, each loaded and opened by
 * its position.
 */
@RunWith(RobolectricTestRunner.class)
public class HeadlineExpressAdsTest {

    @Test
    public void templateAdsLoadAndOpen() {
        Activity activity = AdTests.startActivity();
        View screen = activity.getWindow().getDecorView();
        List<String> events = AdTests.listen();
        ADManager ads = ADManager.getInstance();

        AdTests.load("h_banner");
        // Every position is opened with the same four zeros and a host built from this activity.
        assertTrue(ads.openAD("h_banner", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        assertNotNull(screen.findViewById(R.id.dn_id_banner));
        ads.closeAD("h_banner");
        AdTests.idle();
        // After closeAD the banner's container is no longer in the window.
        assertNull(screen.findViewById(R.id.dn_id_banner));

        AdTests.load("h_msg");
        assertTrue(ads.openAD("h_msg", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        assertNotNull(screen.findViewById(R.id.fl_ad_container));
        // a later message gets its own close button, which closes it
        ads.closeAD("h_msg");
        AdTests.idle();
        // This second load and open is the later message; it is why h_msg appears twice in the
        // event list.
        AdTests.load("h_msg");
        assertTrue(ads.openAD("h_msg", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        FrameLayout msg = screen.findViewById(R.id.fl_ad_container);
        // The container has three children; the one at index 1 is the close button that the next
        // click uses.
        assertEquals(3, msg.getChildCount());
        msg.getChildAt(1).performClick();
        AdTests.idle();
        assertNull(screen.findViewById(R.id.fl_ad_container));

        AdTests.load("h_video");
        assertTrue(ads.openAD("h_video", 0, 0, 0, 0, AdTests.host(activity)));
        // No view is checked for the video; its reward and success appear only in the event list,
        // with the reward first.
        AdTests.idle();

        AdTests.load("h_splash");
        assertTrue(ads.openAD("h_splash", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        assertNotNull(screen.findViewById(R.id.splash_container));
        // Clicking the view that shows this text closes the splash, and its container leaves the
        // screen.
        AdTests.findText(screen, "跳过").performClick();
        AdTests.idle();
        assertNull(screen.findViewById(R.id.splash_container));

        AdTests.load("h_plaque");
        // isADReady confirms the load finished before the open.
        assertTrue(ads.isADReady("h_plaque"));
        assertTrue(ads.openAD("h_plaque", 0, 0, 0, 0, AdTests.host(activity)));
        AdTests.idle();
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertTrue(interstitial.isShowing());
        AdTests.idleFor(6000);
        // The close control is searched for in the dialog's own window, which is separate from the
        // activity's decor view.
        AdTests.findText(interstitial.getWindow().getDecorView(), "×").performClick();
        AdTests.idle();
        assertFalse(interstitial.isShowing());
        // Seven entries: two for the two message opens, the video's reward before its success, and
        // no entries for the closes.
        assertEquals("[h_banner SUCCESS, h_msg SUCCESS, h_msg SUCCESS, h_video reward, h_video SUCCESS, h_splash SUCCESS,"
                + " h_plaque SUCCESS]", events.toString());
    }
}
