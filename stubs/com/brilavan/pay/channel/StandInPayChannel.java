// Stand-in for the billing channels (WeChat Pay, Alipay and the like), which can't be had: the
// assets name it as the app's one pay channel. It answers every order unpaid; only a test's own
// call to answerPaid makes it answer paid.
package com.brilavan.pay.channel;

import android.app.Activity;
import android.content.Context;

import com.brilavan.pay.manager.PayChannel;
import com.brilavan.pay.manager.PayOrder;

public class StandInPayChannel extends PayChannel {

    private static boolean answerPaid;

    /** For tests only. */
    public static void answerPaid(boolean paid) {
        answerPaid = paid;
    }

    @Override
    public int getPayAttribute() {
        return 0;
    }

    @Override
    public String getFeeInfoFileName() {
        return "feedata_standin.xml";
    }

    @Override
    public int getPayType() {
        return 1;
    }

    @Override
    public boolean init(Context context) {
        initFeeInfo(context);
        onInitFinish();
        return true;
    }

    @Override
    public void pay(Activity activity, PayOrder order) {
        order.setPayResult(answerPaid ? 0 : 1);
        onPayFinish(order);
    }
}
