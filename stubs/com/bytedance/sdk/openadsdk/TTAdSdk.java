// Stand-in for the Pangle ad SDK, which no reachable registry serves: init records the config and reports
// success through the callback; getAdManager hands out the loader factory.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    static Context context;
    static TTAdConfig config;

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        TTAdSdk.context = context;
        TTAdSdk.config = config;
        // Never calls fail, unlike the real SDK, which reports init errors through it.
        if (callback != null) {
            PlainAdView.onMain(callback::success);
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
