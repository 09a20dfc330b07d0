/*
 * Writes channel config with PayLimit set to true into VigamePrefs.xml under MMChnl, then starts a
 * payment of 600 through the pay manager singleton. After the main looper is idled, the order must
 * carry result 1, its native params must hold the limit reason, and a dialog must be showing.
 */
package com.brilavan.pay.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brilavan.core.kinetic.model.CoreManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The minors' payment limit, when the channel config turns it on, stops a player whose age is not
 * verified before any channel is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLimitTest {

    @Test
    public void unverifiedPlayerIsStoppedByThePayLimit() throws Exception {
        Robolectric.buildActivity(android.app.Activity.class).setup();
        File prefs = new File(CoreManager.getInstance().getApplication().getFilesDir(), "VigamePrefs.xml");
        Files.write(prefs.toPath(), "<prefs><MMChnl><![CDATA[<mm><PayLimit>true</PayLimit></mm>]]></MMChnl></prefs>"
                .getBytes(StandardCharsets.UTF_8));
        PayOrder order = new PayOrder(1, 600, "coins", "", 2);

        PayManager2.getInstance3().startPay(order);
        shadowOf(Looper.getMainLooper()).idle();

        // 1 marks the order as not paid; PayUnpaidTest reads 0 as paid and 1 as unpaid the same
        // way.
        assertEquals(1, order.getPayResult());
        assertEquals("支付失败！超过支付限额！", PayOrder.toNativeParams(order).get("reason"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
