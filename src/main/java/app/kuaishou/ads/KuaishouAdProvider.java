/*
 * Loads and shows Kuaishou ads of four kinds for AdItem objects: splash, full-screen video, reward
 * video and native message. Each load method parses the item's code as a numeric position id,
 * builds a KsScene and asks the SDK load manager. On success it keeps the first returned ad in the
 * SparseArray for that kind, keyed by item id, and reports markDataLoading, then onLoadSuccess or
 * loadFail. The matching show method looks the ad up by the same id, so it can only succeed after
 * a load has stored one. Interaction listeners then report show, click and open success or failure
 * to the item and drop the used ad.
 */
package app.kuaishou.ads;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.NativeAdCache;
import com.brilavan.ad.nat.NativeBannerAd;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.ad.nat.NativeMsgView;
import com.brilavan.core.common.toast.ViewUtil;
import com.brilavan.core.kinetic.common.param.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter between the brilavan AdItem lifecycle and the Kuaishou SDK. Loaded ads are cached per
 * item id in the SparseArrays below, so each item id holds at most one ad of each kind, and a new
 * load replaces the earlier one.
 */
public class KuaishouAdProvider {
    // true until the SDK has been initialized once
    private static boolean sdkInitialized = true;
    //激励视频
    SparseArray<KsRewardVideoAd> rewardVideoAds = new SparseArray<>();

    private String logTag = "KuaiShouAgent";
    private SparseArray<KsSplashScreenAd> splashAds = new SparseArray<>();
    private SparseArray<KsFullScreenVideoAd> fullScreenVideoAds = new SparseArray<>();
    /**
     * Per item id, whether full-screen playback has started: set to false when showing begins,
     * true in onVideoPlayStart, and read when the page is dismissed.
     */
    private SparseArray<Boolean> fullScreenRewarded = new SparseArray<>();
    /**
     * Native message data waiting between loadMsg and showMsg; showMsg removes the entry, so each
     * loaded message can be shown once.
     */
    private SparseArray<NativeBannerAd> nativeDataList = new SparseArray<>();
    /**
     * Message views currently handed to a container, kept so that closeMsg can detach them.
     */
    private SparseArray<NativeMsgView> nativeViews = new SparseArray<>();

    /**
     * The flag is static, so only the first call initializes the SDK; any later call, even with a
     * different appId, changes nothing.
     */
    public static void initSdk(Application app, String appId) {
        if (sdkInitialized) {
            KsAdSDK.init(app, new SdkConfig.Builder().appId(appId).showNotification(true).debug(true).build());
            sdkInitialized = false;
        }
    }


    //是否已经获取奖励
    private boolean rewarded = false;

    // 2 = landscape, 1 = portrait
    int getScreenOrientation(Activity activity) {
        // A given activity decides the orientation; with null the cache's current activity is used
        // instead, and with neither available the result is 1 (portrait).
        if (activity != null) {
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return 2;
            }
            return 1;
        }
        // loadFullScreenVideo passes null, so its scene orientation follows the current activity:
        // a landscape current activity gives 2.
        if (NativeAdCache.getManager().currentActivity() != null
                && NativeAdCache.getManager().currentActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return 2;
        }
        return 1;
    }

    public void pauseAd(AdItem adItem) {

    }

    /**
     * Fails open at once unless loadFullScreenVideo stored an enabled ad for this id; otherwise
     * the outcome is decided when the page is dismissed.
     */
    public void showFullScreenVideo(final AdItem item, AdViewHost adContainer) {
        final KsFullScreenVideoAd fullScreenVideoAd = fullScreenVideoAds.get(item.getId());
        // Written before the null check so that onPageDismiss always finds an entry to unbox; a
        // missing entry would make the Boolean unboxing throw.
        fullScreenRewarded.put(item.getId(), false);
        if (fullScreenVideoAd == null || !fullScreenVideoAd.isAdEnable()) {
            Log.e(logTag, "Full screen video is null or is not enable");
            item.failOpen("", "Full screen video is null or is not enable");
            return;
        }

        fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.i(logTag, "Full screen video click");
                // The toast uses the cache's current activity, not the container's activity.
                Toast.makeText(NativeAdCache.getManager().currentActivity(), "正在下载...", Toast.LENGTH_SHORT).show();
                item.click();
            }

            @Override
            public void onPageDismiss() {
                Log.i(logTag, "Full screen video closed");
                // The flag is true only if onVideoPlayStart ran, so closing after playback began
                // counts as opened, while closing before it counts as a failed open.
                if (fullScreenRewarded.get(item.getId())) {
                    item.onOpenSuccess();
                } else {
                    item.failOpen("", "ad is not show success");
                }
                // Clearing the flag, resetting the item and dropping the ad means a new
                // loadFullScreenVideo is needed before the next show.
                fullScreenRewarded.remove(item.getId());
                item.resetStatus();
                fullScreenVideoAds.remove(item.getId());
            }

            @Override
            public void onSkippedVideo() {
                Log.i(logTag, "Full screen video ship");
            }

            @Override
            public void onVideoPlayEnd() {
                Log.i(logTag, "Full screen video play end");
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                Log.i(logTag, "Full screen video play error,errorCode=" + i + ",extra" + i1);
                // SDK error codes are passed as strings; the ad is removed, so later shows fail
                // open until it is reloaded.
                item.failOpen("" + i, "" + i1);
                fullScreenVideoAds.remove(item.getId());
            }

            @Override
            public void onVideoPlayStart() {
                Log.i(logTag, "Full screen video play start");
                item.show();
                fullScreenRewarded.put(item.getId(), true);
            }
        });
        // Landscape is requested only when the container's activity is in landscape; the same
        // activity hosts the video.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape(getScreenOrientation(adContainer.getActivity()) == 2).build();
        fullScreenVideoAd.showFullScreenVideoAd(adContainer.getActivity(), config);

    }

    /**
     * Reverses showMsg: the view is detached from its parent, forgotten and the item status reset;
     * the view's close button calls this.
     */
    public void closeMsg(final AdItem item) {
        NativeMsgView frameLayout = nativeViews.get(item.getId());
        ViewUtil.removeFromParent(frameLayout);
        nativeViews.remove(item.getId());
        item.resetStatus();
    }

    /**
     * The container must have an activity, and loadMsg must have stored banner data for this id.
     */
    public void showMsg(final AdItem item, final AdViewHost adContainer) {
        if (adContainer == null || adContainer.getActivity() == null) {
            Log.i(logTag, "Msg open failed,adContainer is null");
            item.failOpen("", "adContainer is null");
            return;
        }

        final NativeBannerAd nativeBannerAd = nativeDataList.get(item.getId());
        // Removed before the null check, so the stored data is used at most once, even when the
        // show then fails.
        nativeDataList.remove(item.getId());
        if (nativeBannerAd == null) {
            Log.i(logTag, "Msg open failed,nativeBannerAd is null");
            item.failOpen("", "nativeBannerAd is null");
            return;
        }
        // The view is built on the application context rather than the container's activity.
        NativeMsgView nativeMsgView = new NativeMsgView(NativeAdCache.getManager().getApplication());
        nativeMsgView.bind(nativeBannerAd, item);
        nativeMsgView.setClickCloseListener(new NativeMsgView.ClickCloseListener() {
            @Override
            public void onClose() {
                closeMsg(item);
            }
        });
        List<View> views = new ArrayList<>();
        views.add(nativeMsgView);
        // The message view itself is the only view in the list passed for interaction.
        nativeBannerAd.registerView(nativeMsgView, views, nativeMsgView.getLayoutParams());
        adContainer.onAdAction(nativeMsgView, "msg");
        // Open success is reported as soon as the container has been given the view.
        item.onOpenSuccess();
        // Stored after the view is handed over, so closeMsg can find it by item id.
        nativeViews.put(item.getId(), nativeMsgView);
    }

    public void resumeAd(AdItem adItem) {

    }

    /**
     * Showing is delegated to the launcher, which starts a separate activity; the ad stays in
     * splashAds after this call.
     */
    public void showSplash(AdItem item, AdViewHost adContainer) {
        KsSplashScreenAd splashScreenAd = splashAds.get(item.getId());
        if (splashScreenAd != null) {
            KuaishouSplashLauncher.showSplashActivity(splashScreenAd, item, adContainer);
        } else {
            item.failOpen("", "ksSplashScreenAd is null");
        }

    }

    public void loadFullScreenVideo(final AdItem item) {
        // The code is trimmed and must be a decimal long, for example " 7001 " gives 7001; a
        // non-numeric code makes parseLong throw NumberFormatException to the caller.
        long posId = Long.parseLong(item.getCode().trim());
        KsScene scene = new KsScene.Builder(posId).screenOrientation(getScreenOrientation(null)).build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(logTag, "Full screen video load fail,errorCode=" + i + "errorMsg=" + s);
                item.loadFail("" + i, s);
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
                // Every delivered result, empty or not, is first marked as data loading; SDK
                // errors in onError skip this and go straight to loadFail.
                item.markDataLoading();
                if (list == null || list.size() <= 0) {
                    item.loadFail("", "Ad data is null");
                    Log.e(logTag, "Full screen video load fail,list return empty.");
                    return;
                }
                item.onLoadSuccess();
                Log.i(logTag, "Full screen video load success");
                // Only the first ad of the list is kept, and it replaces any earlier one for this
                // id.
                fullScreenVideoAds.put(item.getId(), list.get(0));
            }

            @Override
            public void onRequestResult(int i) {
                Log.e(logTag, "Full screen video  onRequestResult " + i);
            }
        });
    }


    /**
     * Fails open at once unless loadRewardVideo stored an enabled ad for this id; success is
     * decided on dismissal by the rewarded field.
     */
    public void showRewardVideo(final AdItem item, AdViewHost adContainer) {

        KsRewardVideoAd rewardVideoAd = rewardVideoAds.get(item.getId());
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable()) {
            Log.e(logTag, "Video is null or is not enable");
            item.failOpen("", "Video is null or is not enable");
            return;
        }
        // rewarded is one field for the whole provider, so it is cleared for each show and set by
        // whichever reward callback fires next.
        rewarded = false;
        //构建视频播放配置
        Configuration configuration = NativeAdCache.getManager().getApplication().getResources().getConfiguration();
        // Orientation starts from the application's configuration and is taken from the
        // container's activity when one exists.
        if (adContainer != null && adContainer.getActivity() != null) {
            configuration = adContainer.getActivity().getResources().getConfiguration();
        }
        KsVideoPlayConfig config = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? new KsVideoPlayConfig.Builder().showLandscape(true) : new KsVideoPlayConfig.Builder().showLandscape(false))
                .videoSoundEnable(true).build();

        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {//广告被点击
                if (adContainer != null && adContainer.getActivity() != null) {
                    Toast.makeText(adContainer.getActivity(), "正在下载...", Toast.LENGTH_SHORT).show();
                }
                item.click();
                Log.i(logTag, "Video clicked");

            }

            @Override
            public void onPageDismiss() {//广告关闭
                Log.i(logTag, "Video closed");
                // Closing counts as a successful open only if onRewardVerify came first; for
                // example, a user who closes before the reward point gets failOpen.
                if (rewarded) {
                    item.onOpenSuccess();
                } else {
                    item.failOpen("", "Video is not rewarded");
                }
                // The ad is dropped and the item reset, so the next show needs a new
                // loadRewardVideo.
                rewardVideoAds.remove(item.getId());
                item.resetStatus();
            }

            @Override
            public void onRewardVerify() {//获得广告奖励
                Log.i(logTag, "Video reward");
                // Sets the flag read by onPageDismiss and reports the reward to the item.
                rewarded = true;
                item.reportReward();
            }

            @Override
            public void onVideoPlayEnd() {
                Log.i(logTag, "Video play end");
            }

            @Override
            public void onVideoPlayError(int i, int i1) {
                Log.e(logTag, "Video play error,errorCode=" + i + ",extra=" + i1);
                item.failOpen("" + i, "extra:" + i1);
                rewardVideoAds.remove(item.getId());
            }

            @Override
            public void onVideoPlayStart() {
                Log.i(logTag, "Video play start");
                item.show();
            }
        });

        // Without an activity the ad is not shown; the listener is already set, but the item gets
        // no further callback from this call.
        if (adContainer != null && adContainer.getActivity() != null) {
            rewardVideoAd.showRewardVideoAd(adContainer.getActivity(), config);
        } else {
            Log.i(logTag, "container is null");
        }
    }

    public void loadMsg(final AdItem item) {
        // The code is parsed without trimming, unlike in loadSplash and loadFullScreenVideo, and
        // only one ad is requested.
        long posId = Long.parseLong(item.getCode());
        KsScene scene = new KsScene.Builder(posId).adNum(1).build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(logTag, "Msg load fail,errorCode=" + i + "errorMsg=" + s);
                item.loadFail("" + i, s);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> list) {
                item.markDataLoading();
                // Besides an empty list, a null first element also fails the load.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    Log.e(logTag, "Msg load fail,data return empty");
                    item.loadFail("", "Msg load fail,data return empty");
                    return;
                }
                Log.e(logTag, "Msg load data loaded");
                final KsNativeAd ad = list.get(0);
                // Copies logo, app name, description, icon and button text from the SDK ad into
                // the banner data used by NativeMsgView.
                final NativeBannerAd nativeBannerAd = new NativeBannerAd(NativeAdCache.getManager().getApplication(), item);
                nativeBannerAd.setLogo(ad.getSdkLogo());
                nativeBannerAd.setAppName(ad.getAppName());
                nativeBannerAd.setDescription(ad.getAdDescription());
                nativeBannerAd.setIconUrl(ad.getAppIconUrl());
                nativeBannerAd.setButtonText(ad.getActionDescription() != null ? ad.getActionDescription() : "立即下载");
                // The label set just above is always replaced: interaction type 2 picks one fixed
                // label and every other type the other.
                if (ad.getInteractionType() == 2) {
                    nativeBannerAd.setButtonText("立即查看");
                } else {
                    nativeBannerAd.setButtonText("立即下载");
                }
                // Forwards SDK download progress, completion, failure and install to the banner's
                // own download listener when one is set; idle and start events are ignored, and a
                // failure is passed on as code -1 with an empty message.
                ad.setDownloadListener(new KsAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadStarted() {

                    }

                    @Override
                    public void onProgressUpdate(int i) {
                        if (nativeBannerAd.getDownloadListener() != null) {
                            nativeBannerAd.getDownloadListener().onDownloadProgress(i);
                        }
                    }

                    @Override
                    public void onDownloadFinished() {
                        if (nativeBannerAd.getDownloadListener() != null) {
                            nativeBannerAd.getDownloadListener().onDownloadFinished();
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        if (nativeBannerAd.getDownloadListener() != null) {
                            nativeBannerAd.getDownloadListener().onDownloadFailed(-1, "");
                        }
                    }

                    @Override
                    public void onInstalled() {
                        if (nativeBannerAd.getDownloadListener() != null) {
                            nativeBannerAd.getDownloadListener().onInstalled();
                        }
                    }
                });

                // material type: 1 = video, 2 = single image, 3 = group images
                switch (ad.getMaterialType()) {
                    // Video material: the cover image becomes the only image URL, and the SDK
                    // video view is created on the application context with sound off and
                    // dataFlowAutoStart on.
                    case 1:
                        Log.i(logTag, "Msg is video type");
                        ad.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                            @Override
                            public void onVideoPlayStart() {
                                Log.i(logTag, "Msg onVideoPlayStart");
                                if (nativeBannerAd.getVideoListener() != null) {
                                    nativeBannerAd.getVideoListener().onVideoAdStartPlay();
                                }
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1) {
                                Log.i(logTag, "Msg onVideoPlayError,what=" + i + ",extra=" + i1);
                                if (nativeBannerAd.getVideoListener() != null) {
                                    nativeBannerAd.getVideoListener().onVideoError(i, "extra:" + i1);
                                }
                            }

                            @Override
                            public void onVideoPlayComplete() {

                                Log.i(logTag, "Msg onVideoPlayComplete");
                                if (nativeBannerAd.getVideoListener() != null) {
                                    nativeBannerAd.getVideoListener().onVideoAdComplete();
                                }
                            }
                        });
                        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder().videoSoundEnable(false).dataFlowAutoStart(true).build();
                        List<String> imgeList = new ArrayList<>();
                        imgeList.add(ad.getVideoCoverImage().getImageUrl());
                        nativeBannerAd.setImageUrls(imgeList);

                        View view = ad.getVideoView(NativeAdCache.getManager().getApplication(), config);
                        // The view must exist and have no parent yet; otherwise the load fails and
                        // nothing is stored.
                        if (view != null && view.getParent() == null) {
                            nativeBannerAd.setAdView(view);
                            nativeBannerAd.setRenderType("video");
                        } else {
                            item.loadFail("", "Ad type is video,but video is null");
                            return;
                        }
                        break;
                    case 2:
                        Log.i(logTag, "Msg is single image type");
                        // Single image material: only the first image is used, and it must be
                        // non-null and valid.
                        if (ad.getImageList() == null || ad.getImageList().isEmpty()) {
                            item.loadFail("", "Img list is null");
                            return;
                        }
                        KsImage image = ad.getImageList().get(0);
                        if (image == null || !image.isValid()) {
                            item.loadFail("", "Img url is null");
                            return;
                        }
                        List<String> imgeStrList = new ArrayList<>();
                        imgeStrList.add(image.getImageUrl());
                        nativeBannerAd.setImageUrls(imgeStrList);
                        nativeBannerAd.setRenderType("SignleImg");
                        break;
                    case 3:
                        Log.i(logTag, "Msg is group image type");
                        List<KsImage> imageList = ad.getImageList();
                        List<String> imageStrList = new ArrayList<>();
                        if (imageList == null || imageList.isEmpty()) {
                            item.loadFail("", "Msg is group image list is null");
                            Log.i(logTag, "Msg is group image list is null");
                            return;
                        }
                        // Invalid or null images are skipped; for example, three images with one
                        // invalid give two URLs, and if none are valid the load fails below.
                        for (int i = 0; i < imageList.size(); i++) {
                            KsImage img = ad.getImageList().get(i);
                            if (img != null && img.isValid()) {
                                imageStrList.add(img.getImageUrl());
                            }
                        }
                        if (imageStrList.isEmpty()) {
                            item.loadFail("", "Image urls is null");
                            return;
                        }
                        nativeBannerAd.setImageUrls(imageStrList);
                        nativeBannerAd.setRenderType("GroupImgs");
                        break;
                    default:
                        Log.i(logTag, "Msg is unknown type");
                        item.loadFail("", "Msg is unknown type");
                        return;
                }
                // Stored only after the material checks pass, so showMsg finds data only for a
                // complete ad.
                nativeDataList.put(item.getId(), nativeBannerAd);
                // Click and impression tracking are bound to whichever container and views the
                // banner registers with, through the SDK's registerViewForInteraction.
                nativeBannerAd.setRegisterCallback(new NativeData.RegisterCallback() {
                    @Override
                    public void registerAd(ViewGroup container, List<View> views, FrameLayout.LayoutParams params) {
                        ad.registerViewForInteraction(container, views, new KsNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                                Toast.makeText(NativeAdCache.getManager().getApplication(), "正在下载...", Toast.LENGTH_SHORT).show();
                                if (ksNativeAd != null) {
                                    Log.i(logTag, "Msg clicked");
                                    item.click();
                                }
                            }

                            @Override
                            public void onAdShow(KsNativeAd ksNativeAd) {
                                // A shown message reports both open success and show to the item.
                                if (ksNativeAd != null) {
                                    Log.i(logTag, "Msg showed");
                                    item.onOpenSuccess();
                                    item.show();
                                }
                            }


                            @Override
                            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                                return false;
                            }
                        });
                    }
                });
                // The native path hands the banner to the item through onNativeLoaded2 instead of
                // calling onLoadSuccess.
                item.onNativeLoaded2(nativeBannerAd);

            }
        });
    }


    /**
     * The loaded ad is kept per item id for showSplash; the request result code is only logged.
     */
    public void loadSplash(final AdItem item) {
        long posId = Long.parseLong(item.getCode().trim());
        KsScene scene = new KsScene.Builder(posId).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.i(logTag, "Splash load failed;errorCode=" + i + ",errorMsg=" + s);
                item.loadFail("" + i, s);
            }

            @Override
            public void onRequestResult(int i) {
                Log.i(logTag, "Splash onRequestResult  " + i);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                item.markDataLoading();
                if (ksSplashScreenAd != null) {
                    Log.i(logTag, "Splash load success");
                    item.onLoadSuccess();
                    splashAds.put(item.getId(), ksSplashScreenAd);
                } else {
                    Log.i(logTag, "Splash loaded,but is null");
                    item.loadFail("", "ksSplashScreenAd is null");
                }
            }
        });
    }


    public void loadRewardVideo(final AdItem item) {
        long posId = Long.parseLong(item.getCode());

        // tradeId and sid go into a JSON object that is sent as one string under extraData; a
        // JSONException is only printed, and whatever fields were already put are still sent.
        JSONObject extraDataObject = new JSONObject();
        try {
            extraDataObject.put("tradeId", item.getTradeId());
            extraDataObject.put("sid", item.getSid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Map<String, String> rewardCallbackExtraData = new HashMap<>();
        // The device's Android id is sent as thirdUserId alongside the extra data.
        rewardCallbackExtraData.put("thirdUserId", Utils.get_androidid());
        rewardCallbackExtraData.put("extraData", extraDataObject.toString());
        Log.i("SHLog", Utils.get_androidid() + "+++" + extraDataObject.toString());
        // The reward callback data travels with the load request through the scene.
        KsScene scene = new KsScene.Builder(posId).rewardCallbackExtraData(rewardCallbackExtraData).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                item.loadFail("" + i, s);
                Log.e(logTag, "Video load fail,errorCode=" + i + ",errorMsg=" + s);
            }

            @Override
            public void onRequestResult(int i) {
                Log.e(logTag, "Video onRequestResult   " + i);
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                item.markDataLoading();
                if (adList == null || adList.size() <= 0) {
                    item.loadFail("", "Ad data is null");
                    Log.e(logTag, "Video load fail,adList return empty");
                    return;
                }
                Log.i(logTag, "Video load success");
                item.onLoadSuccess();
                // Only the first ad of the list is kept, and it replaces any earlier one for this
                // id.
                rewardVideoAds.put(item.getId(), adList.get(0));
            }
        });

    }
}
