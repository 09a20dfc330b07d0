/*
 * Load, open and close each switch on the item's type string, and full-screen video catches every
 * type not named. Each load first calls initSdk with the application from NativeAdCache and the
 * item's appid, besides the call from loadAdSource with the config's appId. A single provider
 * holds the ads of every item. On close, only native messages go through the SDK.
 */
package com.libAD.adapter;

import app.kuaishou.ads.KuaishouAdProvider;
import app.kuaishou.ads.KuaishouSplashLauncher;

import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.AppConfig;
import com.brilavan.ad.common.BaseAdapter;
import com.brilavan.ad.common.NativeAdCache;

/**
 * The Kuaishou platform: reward video, full-screen video, native message and splash, by the
 * item's type.
 */
public class KuaishouAdapter extends BaseAdapter {

    private final KuaishouAdProvider provider = new KuaishouAdProvider();

    @Override
    public String getName() {
        return "kuaishou";
    }

    @Override
    public void loadAdSource(AppConfig config) {
        KuaishouAdProvider.initSdk(NativeAdCache.getManager().getApplication(), config.getAppId());
    }

    @Override
    public void loadAD(AdItem item) {
        KuaishouAdProvider.initSdk(NativeAdCache.getManager().getApplication(), item.getParam("appid"));
        switch (item.getType()) {
            case "video":
                provider.loadRewardVideo(item);
                break;
            case "msg":
                provider.loadMsg(item);
                break;
            case "splash":
                provider.loadSplash(item);
                break;
            default:
                // plaqueVideo and any type not named above load as full-screen video.
                provider.loadFullScreenVideo(item);
        }
    }

    @Override
    public void openAD(AdItem item, AdViewHost host) {
        switch (item.getType()) {
            case "video":
                provider.showRewardVideo(item, host);
                break;
            case "msg":
                provider.showMsg(item, host);
                break;
            case "splash":
                provider.showSplash(item, host);
                break;
            default:
                // Matches loadAD's fallback, so an item opens through the same provider path it
                // was loaded on.
                provider.showFullScreenVideo(item, host);
        }
    }

    @Override
    public void closeAD(AdItem item) {
        if ("msg".equals(item.getType())) {
            provider.closeMsg(item);
        } else {
            // For every type but msg, closing only resets the item's status; the provider is not
            // called.
            item.resetStatus();
        }
    }

    /**
     * The start's splash (SplashManager).
     */
    public void openSplash(String code, String appId, String appKey) {
        // A new launcher on every call; it bypasses loadAD, so initSdk is not called on this path.
        new KuaishouSplashLauncher().openSplash(code, appId, appKey);
    }
}
