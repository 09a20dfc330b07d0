// Stand-in for the Kuaishou ad SDK, which no reachable registry serves: each load answers on the main
// looper with local ads (as many as the scene asks), or onError before init or for a position id <= 0.
package com.kwad.sdk.api;

import com.bytedance.sdk.openadsdk.PlainAdView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class KsLoadManager {
    /** The stand-in's error codes: no init yet, and a position id no ad server would know. */
    static final int NOT_INITIALIZED = 40001;
    static final int INVALID_POS_ID = 40003;

    KsLoadManager() {
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        answer(scene, listener::onError, listener::onRequestResult,
                () -> listener.onFullScreenVideoAdLoad(ads(scene, KsFullScreenVideoAd::new)));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answer(scene, listener::onError, listener::onRequestResult,
                () -> listener.onRewardVideoAdLoad(ads(scene, KsRewardVideoAd::new)));
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        answer(scene, listener::onError, null,
                () -> listener.onNativeAdLoad(ads(scene, () -> new KsNativeAd(KsAdSDK.context))));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answer(scene, listener::onError, listener::onRequestResult,
                () -> listener.onSplashScreenAdLoad(new KsSplashScreenAd()));
    }

    /** The content feed page of a position: null before init or for a position id <= 0. */
    public KsContentPage loadContentPage(KsScene scene) {
        if (KsAdSDK.config == null || scene.posId <= 0) {
            return null;
        }
        return new KsContentPage(scene.posId);
    }

    private static void answer(KsScene scene, BiConsumer<Integer, String> onError, Consumer<Integer> onRequestResult,
                               Runnable onLoad) {
        PlainAdView.onMain(() -> {
            if (KsAdSDK.context == null) {
                onError.accept(NOT_INITIALIZED, "KsAdSDK is not initialized");
            } else if (scene.posId <= 0) {
                onError.accept(INVALID_POS_ID, "invalid posId: " + scene.posId);
            } else {
                if (onRequestResult != null) {
                    onRequestResult.accept(Math.max(1, scene.adNum));
                }
                onLoad.run();
            }
        });
    }

    private static <T> List<T> ads(KsScene scene, Supplier<T> maker) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, scene.adNum); i++) {
            ads.add(maker.get());
        }
        return ads;
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
