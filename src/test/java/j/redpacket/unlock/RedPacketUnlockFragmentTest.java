/*
 * Loads an ad source into NativeAdCache, then builds RedPacketActivity and checks the amount the
 * page shows against its range and the stored value. It then lets the page's poll open a
 * "load_msg" ad and clicks the unlock button, checking the started link and that the page
 * finishes.
 */
package j.redpacket.unlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.brilavan.ad.common.ADManager;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdTests;
import com.brilavan.ad.common.AppConfig;
import com.brilavan.ad.common.NativeAdCache;
import com.qq.redpacket.RedPacketActivity;
import com.libLocalScreen.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Job 8: the red-packet page rolls an amount in its first range, banks it, opens the "load_msg"
 * ad once it is ready, and its button starts the game link.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketUnlockFragmentTest {

    @Test
    public void rollsBanksOpensTheAdAndStartsTheGame() {
        AppConfig source = new AppConfig();
        source.loadJson("{\"name\":\"headline\",\"appid\":\"5003001\",\"appkey\":\"k\"}");
        // The source is loaded before the activity is built, so it is already in place when the
        // page starts.
        NativeAdCache.getManager().loadSource(source);
        RedPacketActivity activity = Robolectric.buildActivity(RedPacketActivity.class).setup().get();

        String shown = ((TextView) activity.findViewById(R.id.unlockMoneyTv)).getText().toString();
        // The shown text ends in 元, so stripping that suffix leaves the number; for example
        // "0.25元" gives 0.25, which must lie between 0.1 and 0.3.
        float money = Float.parseFloat(shown.replace("元", ""));
        assertTrue(shown, money >= 0.1f && money <= 0.3f);
        // The same amount must be stored as a float under vqq_RedT in the vqq_RedP preferences,
        // within 0.001.
        assertEquals(money, activity.getSharedPreferences("vqq_RedP", 0).getFloat("vqq_RedT", 0f), 0.001f);

        int id = ADManager.getInstance().loadAD("load_msg");
        // The page's poll (every second) opens the ad as soon as it is loaded.
        AdTests.idleFor(3000);
        int status = AdTests.item(id).getStatus();
        // Either status passes, because by 3 s the ad may still be showing or may already be
        // completed.
        assertTrue("status " + status, status == AdItem.STATUS_SHOWING || status == AdItem.STATUS_COMPLETED);

        activity.findViewById(R.id.unlockBtn).performClick();
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("vqq://" + activity.getPackageName() + "/game", started.getDataString());
        assertTrue(activity.isFinishing());
    }
}
