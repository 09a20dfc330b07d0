/*
 * Router-registered initializer that hooks TjAnalytics into EventDispatcher.
 */
package com.vellafen.platformlib.analytics.gdt;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellafen.platformlib.analytics.TjAnalytics;
import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.thrid.a.sdk.SdkAnalyse;

@Route(path = "/platform/analysegdt/gdt")
public final class GdtAnalyseInit implements SdkAnalyse {

    /**
     * The delegate is added before the message is sent, so TjAnalytics is already among the
     * delegates when A_init_sdk_tj goes out.
     */
    @Override
    public void init(Context context) {
        // 注册事件
        EventDispatcher.INSTANCE.addDelegate(new TjAnalytics());
        // 发送初始化
        EventDispatcher.INSTANCE.onMessage("A_init_sdk_tj");
    }
}
