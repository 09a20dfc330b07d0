/*
 * Sends two identical 600 orders through PayManager2 with a listener that records each finished
 * order's result. The first meets a channel answering unpaid, and the monthly spend is read from
 * the vigame_pay_record preferences right after; answerPaid(true) then turns the answer to paid
 * for the second order. The expected results are 1 then 0, and the spend goes from 0 to 600, so
 * only the paid order is counted.
 */
package com.brilavan.pay.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brilavan.pay.channel.StandInPayChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A payment goes to the app's channel, which answers unpaid; only a paid order counts as
 * spent.
 */
@RunWith(RobolectricTestRunner.class)
public class PayUnpaidTest {

    @Test
    public void unpaidOrderIsReportedAndNotCountedAsSpent() {
        Robolectric.buildActivity(android.app.Activity.class).setup();
        PayManager2 pay = PayManager2.getInstance3();
        List<Integer> results = new ArrayList<>();
        pay.setPayListener(new PayManager2.PayListener() {
            @Override
            public void onChannelReady(PayChannel channel) {
            }

            @Override
            public void onOrderFinished(PayOrder order) {
                results.add(order.getPayResult());
            }
        });

        pay.startPay(new PayOrder(1, 600, "coins", "", 1));
        shadowOf(Looper.getMainLooper()).idle();
        int spentUnpaid = spentThisMonth();
        StandInPayChannel.answerPaid(true);
        pay.startPay(new PayOrder(1, 600, "coins", "", 1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1, 0), results);
        assertEquals(0, spentUnpaid);
        assertEquals(600, spentThisMonth());
    }

    /**
     * Reads Price_Month with a default of 0, so a store that was never written reads as nothing
     * spent.
     */
    private static int spentThisMonth() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("vigame_pay_record", Context.MODE_PRIVATE).getInt("Price_Month", 0);
    }
}
