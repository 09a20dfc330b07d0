package app.ad.mintegral;

import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.mbridge.msdk.out.SDKInitStatusListener;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AppConfig;
import com.brilavan.ad.common.NativeAdCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Connects the app's AdItem lifecycle to the MBridge SDK for interstitial video, splash and
 * rewarded video. Loaded handlers are keyed by ad id and pending ads by ad code. Show-side
 * callbacks report to the ad passed to the last show call, not the ad the handler was loaded for.
 */
public class MvAdAgent {

    private SparseArray<MBSplashHandler> splashHandlers = new SparseArray<MBSplashHandler>();

    private SparseArray<MBInterstitialVideoHandler> interstitialHandlers = new SparseArray<MBInterstitialVideoHandler>();
    /**
     * Set to false when show is requested and to true on onAdShow. onAdClose reports open success
     * only when it is true.
     */
    private SparseArray<Boolean> interstitialShown = new SparseArray<Boolean>();
    private AdItem currentAd;
    private HashMap<String, AdItem> interstitialAds = new HashMap<>();
    private boolean interstitialLoading;

    private boolean adClosed;


    private AdItem rewardAd;
    private boolean canVideoLoad = true;
    private boolean isLoadingVideo;


    private SparseArray<MBRewardVideoHandler> rewardHandlers = new SparseArray<MBRewardVideoHandler>();

    private HashMap<String, AdItem> rewardAds = new HashMap<>();

    public void initSdk(AppConfig appConfig) {
        String appId = appConfig.getAppId();
        String appKey = appConfig.getAppKey();


        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        Map<String, String> map = sdk.getMBConfigurationMap(appId, appKey);

        MBridgeConstans.DEBUG = true;
        sdk.init(map, NativeAdCache.getManager().getApplication(), new SDKInitStatusListener() {
            @Override
            public void onInitSuccess() {

            }

            @Override
            public void onInitFail(String s) {

            }
        });


    }

    /**
     * Creates a new handler on every call. The handler is stored under the ad id only after the
     * video has downloaded, so showInterstitial finds nothing to show until then. A later
     * successful load for the same id replaces the earlier handler.
     */
    public void loadInterstitial(final AdItem ad) {
        Log.d("MVAgent", "loadIntersitial" + ad.getCode());

        interstitialAds.put(ad.getCode(), ad);


        final MBInterstitialVideoHandler handler = new MBInterstitialVideoHandler(NativeAdCache.getManager().getApplication(), "", ad.getCode());

        handler.setInterstitialVideoListener(new InterstitialVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                // Ad data has arrived but the video is still downloading. markDataLoading keeps
                // the ad in a loading state until onVideoLoadSuccess or onVideoLoadFail.
                Log.w("MVAgent", "Plaque ad loads successfully, but not ready to be displayed,need to wait download video");
                adClosed = false;

                interstitialLoading = false;

                ad.markDataLoading();
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {

                Log.w("MVAgent", "Plaque load intersitialad  video Success.id=" + ad.getId());

                ad.onLoadSuccess();
                // This is the only place the interstitial handler is stored, so showInterstitial
                // can only find a handler whose video has finished downloading.
                interstitialHandlers.put(ad.getId(), handler);

            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {

                Log.e("MVAgent", "Plaque load intersitialad fail. errorMsg:" + s + ".id=" +
                        ad.getId());

                ad.onLoadFail2("", s);

                adClosed = true;
                interstitialLoading = false;
                interstitialAds.remove(ad.getCode());
            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                Log.i("MVAgent", "plaque AdShow");
                // currentAd is the ad from the latest showInterstitial call, not the `ad` this
                // listener was built for.
                currentAd.show();
                interstitialShown.put(currentAd.getId(), true);
            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {

                Log.e("MVAgent", "Plaque on intersitialad show Fail.errorMsg:" + s + ".id=" +
                        currentAd.getId());

                currentAd.failOpen("", s);
                currentAd.resetStatus();

                adClosed = true;
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                // Open success counts only if an impression was seen after this show. A close
                // without onAdShow just resets the status.
                if (interstitialShown.get(currentAd.getId())) {
                    currentAd.onOpenSuccess();
                }
                interstitialShown.remove(currentAd.getId());
                currentAd.resetStatus();

                adClosed = true;

            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {

                currentAd.click();
            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                Log.i("MVAgent", "Plaque onVideoAdClicked," + "s=" + mBridgeIds.getUnitId());
            }


            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
                Log.i("MVAgent", "Plaque onVideoAdClicked," + "s=" + mBridgeIds.getUnitId() +
                        ",s1=" + mBridgeIds.getPlacementId() + ".id=" + currentAd.getId());
            }

            @Override
            public void onAdCloseWithIVReward(MBridgeIds i, RewardInfo rewardInfo) {

            }
        });


        handler.load();
    }


    /**
     * Stores the handler under the ad id only when the load succeeds. This method sets no show
     * listener; SplashAgent.showSplashAd attaches one at show time.
     */
    public void loadSplash(final AdItem ad) {

        final MBSplashHandler splashHandler = new MBSplashHandler("",ad.getCode(), true, 5);

        // Only landscape changes the handler's orientation; in portrait the handler keeps its
        // default.
        if (NativeAdCache.getManager().getApplication().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            splashHandler.setOrientation(2);
        }


        splashHandler.setSplashLoadListener(new MBSplashLoadListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds, int i) {
                Log.i("MVAgent", "Splash load success");
                ad.onLoadSuccess();

                splashHandlers.put(ad.getId(), splashHandler);
            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String s, int i) {
                Log.i("MVAgent", "Splash load fail,errorMsg=" + s + ",errorCode=" + i);
                ad.onLoadFail2("" + i, s);
            }
        });
        splashHandler.preLoad();

    }

    /**
     * Unlike interstitials, the handler is stored as soon as ad data loads, before the video has
     * downloaded. showRewardVideo therefore depends on isReady to tell whether playback is
     * possible.
     */
    public void loadRewardVideo(final AdItem ad) {
        rewardAds.put(ad.getCode(), ad);
        Log.i("MVAgent", "canVideoLoad = " + canVideoLoad + "----isLoadVideoing" + isLoadingVideo);

        Log.i("MVAgent", "开始加载" + ad.getCode());
        isLoadingVideo = true;
        final MBRewardVideoHandler handler = new MBRewardVideoHandler(NativeAdCache.getManager().getApplication(), "", ad.getCode());
        handler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onLoadSuccess(MBridgeIds mBridgeIds) {
                ad.markDataLoading();
                isLoadingVideo = false;
                rewardHandlers.put(ad.getId(), handler);
                Log.w("MVAgent", "Video ad loads successfully, but not ready to be displayed,need to wait download video");
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {

                Log.w("MVAgent", "Video load success,id=" + ad.getId());
                ad.onLoadSuccess();

                canVideoLoad = false;
            }

            @Override
            public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                Log.e("MVAgent", "Video load fail. errorMsg:" + s + ",id=" + ad.getId());

                ad.onLoadFail2("", s);

                canVideoLoad = true;
                isLoadingVideo = false;


            }

            @Override
            public void onAdShow(MBridgeIds mBridgeIds) {
                // rewardAd is the ad from the latest showRewardVideo call.
                Log.i("MVAgent", "Video onAdVideoShow,id=" + rewardAd.getId());

                rewardAd.show();

            }

            @Override
            public void onShowFail(MBridgeIds mBridgeIds, String s) {
                Log.e("MVAgent", "Video Show Fail.errorMsg:" + s + ",id=" + rewardAd.getId());
                rewardAd.failOpen("", s);
                rewardAd.resetStatus();
                canVideoLoad = true;


            }

            @Override
            public void onVideoAdClicked(MBridgeIds mBridgeIds) {

                Log.i("MVAgent", "Video Clicked,id=" + rewardAd.getId());
                if (rewardAd != null) {
                    rewardAd.click();
                }


            }

            @Override
            public void onVideoComplete(MBridgeIds mBridgeIds) {
                Log.i("MVAgent", "Video Complete," + ",id=" + rewardAd.getId());
            }

            @Override
            public void onEndcardShow(MBridgeIds mBridgeIds) {
                // The reward is reported on the loaded `ad` when the end card appears. A close
                // before the end card sends no reward report.
                ad.reportReward();
            }

            @Override
            public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                Log.i("MVAgent", "Video Close." + "RewardName:" + rewardInfo.getRewardName
                        () + " RewardAmout:" +
                        rewardInfo.getRewardAmount() + " isCompleteView:" + rewardInfo.isCompleteView() + ",id=" + rewardAd.getId());

                // A complete view counts as open success and anything shorter as an open failure.
                // The status is reset either way.
                if (rewardAd != null) {
                    if (rewardInfo.isCompleteView()) {
                        rewardAd.onOpenSuccess();
                    } else {
                        rewardAd.failOpen("", "video is not complete");
                    }

                    rewardAd.resetStatus();
                }

                canVideoLoad = true;
            }
        });


        handler.load();
    }


    public void resumeAd(AdItem ad) {

    }

    public void pauseAd(AdItem ad) {

    }

    /**
     * currentAd and the shown flag are set before show() so that the listener callbacks can find
     * them. If the ad is not ready, failure is reported and the status reset straight away.
     */
    public void showInterstitial(final AdItem ad) {

        currentAd = ad;
        interstitialShown.put(ad.getId(), false);

        final MBInterstitialVideoHandler handler = interstitialHandlers.get(ad.getId());
        Log.i("MVAgent", "准备" + (handler != null && handler.isReady()));
        if (handler != null && handler.isReady()) {

            Log.i("MVAgent", "最终播放" + ad.getCode());
            handler.show();
        } else {
            ad.failOpen("", "Interstital video is not ready");
            ad.resetStatus();
        }


    }


    /**
     * If no splash has loaded for this id, nothing happens and no failure is reported.
     */
    public void showSplash(final AdItem ad) {

        MBSplashHandler handler = splashHandlers.get(ad.getId());
        if (handler != null) {
            SplashAgent.showSplashAd(handler, ad);
        }
    }

    /**
     * rewardAd is set before the readiness check, so later callbacks report to this ad even when
     * the show fails here.
     */
    public void showRewardVideo(final AdItem ad) {

        rewardAd = ad;
        MBRewardVideoHandler handler = rewardHandlers.get(ad.getId());
        Log.d("MVAgent", "open Video!" + (handler != null && handler.isReady()));
        if (handler != null && handler.isReady()) {
            Log.d("MVAgent", "openVideo is ready!");

            Log.i("MVAgent", "最终播放" + ad.getCode());
            handler.show("1");
        } else {
            canVideoLoad = true;
            ad.failOpen("", "openVideo not ready or video is null!");
            ad.resetStatus();
            Log.d("MVAgent", "openVideo not ready!");
        }

    }
}
