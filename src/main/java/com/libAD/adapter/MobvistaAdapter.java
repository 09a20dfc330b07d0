/*
 * Load, open and close switch on the item's type string. loadAD initializes through SdkInitializer
 * with the item's appid and appkey, while loadAdSource goes through agent.initSdk with the whole
 * config. Native messages use the NativeAdvancedAgent singleton, which also follows the host's
 * pause and resume. Picture interstitials use pictures, and the remaining types use agent.
 */
package com.libAD.adapter;

import app.ad.mintegral.InterstitialPictureAgent;
import app.ad.mintegral.MvAdAgent;
import app.ad.mintegral.NativeAdvancedAgent;
import app.ad.mintegral.SdkInitializer;
import app.ad.mintegral.SplashAgent;

import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.AppConfig;
import com.brilavan.ad.common.BaseAdapter;

/**
 * The MBridge ("mobvista") platform: interstitial video, reward video, splash, native banner and
 * picture interstitial, by the item's type.
 */
public class MobvistaAdapter extends BaseAdapter {

    private final MvAdAgent agent = new MvAdAgent();
    private final InterstitialPictureAgent pictures = new InterstitialPictureAgent();

    @Override
    public String getName() {
        return "mobvista";
    }

    @Override
    public void loadAdSource(AppConfig config) {
        agent.initSdk(config);
    }

    @Override
    public void loadAD(AdItem item) {
        SdkInitializer.init(item.getParam("appid"), item.getParam("appkey"));
        switch (item.getType()) {
            case "video":
                agent.loadRewardVideo(item);
                break;
            case "splash":
                agent.loadSplash(item);
                break;
            case "msg":
                NativeAdvancedAgent.getInstance().loadNativeAd(item);
                break;
            case "plaque":
                pictures.loadInterstitialPicture(item);
                break;
            default:
                // plaqueVideo and any type not named above load as an interstitial video.
                agent.loadInterstitial(item);
        }
    }

    @Override
    public void openAD(AdItem item, AdViewHost host) {
        switch (item.getType()) {
            case "video":
                agent.showRewardVideo(item);
                break;
            case "splash":
                agent.showSplash(item);
                break;
            case "plaque":
                pictures.showInterstitialPicture(item);
                break;
            default:
                agent.showInterstitial(item);
        }
    }

    @Override
    public void closeAD(AdItem item) {
        if ("msg".equals(item.getType())) {
            NativeAdvancedAgent.getInstance().onAdClosed(item);
        } else {
            // For every type but msg, closing only resets the item's status.
            item.resetStatus();
        }
    }

    @Override
    public void onPause() {
        // Pause and resume reach only the native agent singleton; the other agents get no
        // lifecycle calls from here.
        NativeAdvancedAgent.getInstance().pause();
    }

    @Override
    public void onResume() {
        NativeAdvancedAgent.getInstance().resume();
    }

    /**
     * The start's splash (SplashManager).
     */
    public void openSplash(String code, String appId, String appKey) {
        new SplashAgent().openSplash(code, appId, appKey);
    }
}
