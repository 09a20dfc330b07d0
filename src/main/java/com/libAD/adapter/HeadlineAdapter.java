/*
 * The ad framework calls loadAD, openAD and closeAD with an AdItem. Each switches on the item's
 * type string to one of three helpers: expressAds for template ads, nativeAds for native ones and
 * videoAds for full-screen video. loadAD initializes the SDK with the item's own appid before
 * every load, besides the init from loadAdSource. In all three switches, a type with no case of
 * its own falls to the native helper.
 */
package com.libAD.adapter;

import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.AppConfig;
import com.brilavan.ad.common.BaseAdapter;

import headline.splash.AdSdkInitializer;
import headline.splash.HeadlineExpressAds;
import headline.splash.HeadlineNativeAdManager;
import headline.splash.HeadlineSplash2;
import headline.splash.HeadlineVideoAd;

/**
 * The Pangle ("headline") platform: template (express) ads, native ads drawn by the engine's views,
 * full-screen video and the SDK splash, each by the item's type.
 */
public class HeadlineAdapter extends BaseAdapter {

    public static final String TAG = "HeadlineAdapter";

    /**
     * One helper of each kind serves every item this adapter handles, so whatever state they keep
     * is shared across items.
     */
    private final HeadlineExpressAds expressAds = new HeadlineExpressAds();
    private final HeadlineNativeAdManager nativeAds = new HeadlineNativeAdManager();
    private final HeadlineVideoAd videoAds = new HeadlineVideoAd();

    @Override
    public String getName() {
        return "headline";
    }

    @Override
    public void loadAdSource(AppConfig config) {
        AdSdkInitializer.getInstance().init(config.getAppId());
    }

    @Override
    public void loadAD(AdItem item) {
        // Runs before the switch, so every type finds the SDK initialized with that item's appid.
        AdSdkInitializer.getInstance().init(item.getParam("appid"));
        switch (item.getType()) {
            case "splash":
                expressAds.loadSplash(item);
                break;
            case "banner":
                // A template banner is requested when it opens.
                expressAds.notifyAdReady(item);
                break;
            case "msg":
                expressAds.loadMsg(item);
                break;
            case "plaque":
                expressAds.loadInterstitial(item);
                break;
            case "video":
                expressAds.loadRewardVideo(item);
                break;
            case "plaqueVideo":
                // The screen size is set up again before every full-screen video load, with null
                // passed in.
                videoAds.initScreenSize(null);
                videoAds.loadVideo(item);
                break;
            case "natBanner":
                // A native banner is requested when it opens.
                item.onLoadSuccess();
                break;
            // natPlaque, natMsg, natSplash and any unlisted type all load through one native call;
            // openAD tells them apart.
            default:
                // natPlaque, natMsg, natSplash
                nativeAds.loadNativeAd(item);
        }
    }

    @Override
    public void openAD(AdItem item, AdViewHost host) {
        switch (item.getType()) {
            case "splash":
                expressAds.openSplash(item, host);
                break;
            case "banner":
                expressAds.openBanner(item, host);
                break;
            case "msg":
                expressAds.openMsg(item, host);
                break;
            case "plaque":
                expressAds.openInterstitial(item, host);
                break;
            case "video":
                expressAds.openRewardVideo(item, host);
                break;
            case "plaqueVideo":
                videoAds.showVideo(item, host);
                break;
            case "natBanner":
                nativeAds.openBanner(item, host);
                break;
            case "natMsg":
                nativeAds.openMsg(item, host);
                break;
            case "natSplash":
                nativeAds.openSplash(item, host);
                break;
            // natPlaque and any type not named above open as a native plaque.
            default:
                nativeAds.openPlaque(item, host);
        }
    }

    @Override
    public void closeAD(AdItem item) {
        switch (item.getType()) {
            case "splash":
                expressAds.closeSplash(item);
                break;
            case "banner":
                expressAds.closeBanner(item);
                break;
            case "msg":
                expressAds.closeMsg(item);
                break;
            case "plaque":
                expressAds.closeInterstitial(item);
                break;
            case "natBanner":
                nativeAds.closeBanner(item);
                break;
            case "natMsg":
                nativeAds.closeMsg(item);
                break;
            // Every type without a case here, including video, plaqueVideo, natSplash and
            // natPlaque, closes through nativeAds.closePlaque.
            default:
                nativeAds.closePlaque(item);
        }
    }

    /**
     * The start's splash (SplashManager): the SDK splash of the placement code.
     */
    public void openSplash(String code, String appId, String appKey) {
        // Bypasses loadAD and its AdSdkInitializer call; the code, id and key go straight to the
        // HeadlineSplash2 singleton.
        HeadlineSplash2.getInstance().openSplash(code, appId, appKey);
    }
}
