/*
 * Loads ads from the ad SDK and opens them as banner, plaque, message or splash placements, all
 * keyed by AdItem id. loadNativeAd fetches one feed ad, wraps it in a NativeBannerAd, stores it in
 * nativeAds and reports it loaded. openPlaque, openMsg and openSplash later take that stored ad
 * out of nativeAds, so each load can be opened once, and they fail when nothing is stored for the
 * id. Banners bypass this store: openBanner loads directly through BannerFeedListener, which
 * records the shown container in bannerContainers for closeBanner.
 */
package headline.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.NativeAdCache;
import com.brilavan.ad.nat.NativeBannerAd;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.ad.nat.NativeMsgView;
import com.brilavan.ad.nat.NativePlaqueView;
import com.brilavan.core.common.toast.DensityUtil;
import com.brilavan.core.common.toast.ViewUtil;
import com.brilavan.core.common.utils.ScreenSize;
import com.brilavan.core.common.utils.ScreenUtils;
import com.brilavan.mediation.ad.headline.R;

import java.util.ArrayList;
import java.util.List;

public class HeadlineNativeAdManager {

    /**
     * The width that plaque views are sized from; updateAdWidth sets it to the shorter screen
     * side, so it is the same in portrait and landscape.
     */
    private int adWidth;
    /**
     * Ads loaded by loadNativeAd and waiting to be opened, keyed by item id; every open path
     * removes the entry it uses.
     */
    private SparseArray<NativeBannerAd> nativeAds = new SparseArray<NativeBannerAd>();
    /**
     * Message views currently attached to an activity, keyed by item id, so closeMsg can detach
     * them.
     */
    private SparseArray<NativeMsgView> messageViews = new SparseArray<NativeMsgView>();
    /**
     * A single flag for the whole manager, read by BannerFeedListener before it shows a loaded
     * banner; openBanner sets it and closeBanner clears it.
     */
    boolean bannerShown = true;

    /**
     * Containers of banners on screen, keyed by item id; BannerFeedListener fills it and
     * closeBanner empties it.
     */
    SparseArray<FrameLayout> bannerContainers = new SparseArray<FrameLayout>();

    /**
     * 更新广告宽度
     */
    public void updateAdWidth() {
        ScreenSize screenSize = ScreenUtils.getScreenSize(NativeAdCache.getManager().getApplication());
        adWidth = screenSize.getWidth();
        int screenHeight = screenSize.getHeight();
        // Keeps the smaller side: a 1080 by 2340 screen gives 1080, and the same screen in
        // landscape, 2340 by 1080, also gives 1080.
        if (adWidth > screenHeight) {
            adWidth = screenHeight;
        }
    }

    /**
     * 关闭横幅原生广告
     */

    public void closeBanner(AdItem item) {
        item.resetStatus();
        // Because the flag is shared, this also stops any banner load still in flight for another
        // item from showing, until openBanner runs again.
        bannerShown = false;
        FrameLayout frameLayout = bannerContainers.get(item.getId());
        // Detaches the container stored by BannerFeedListener, and the entry is then dropped so
        // the map no longer holds the view.
        ViewUtil.removeFromParent(frameLayout);
        bannerContainers.remove(item.getId());
    }

    /**
     * 打开横幅原生广告
     */
    public void openBanner(AdItem item, AdViewHost adContainer) {
        // Both the host and its activity are required, since BannerFeedListener builds the dislike
        // dialog from that activity.
        if (adContainer != null && adContainer.getActivity() != null) {
            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative    openBanner");
            // Set again here so the banner from this load can show even after an earlier
            // closeBanner cleared the flag.
            bannerShown = true;
            // Image size 690 by 388 is requested and deep links are allowed; no ad count is set on
            // this request.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(item.getCode())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(690, 388)
                    .build();
            TTAdSdk.getAdManager().createAdNative(NativeAdCache.getManager().getApplication())
                    .loadFeedAd(adSlot, new BannerFeedListener(this, item, adContainer));
        } else {
            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative    Banner open failed,adContainer is null");
            item.failOpen("", "adContainer is null");
        }
    }

    /**
     * 关闭插屏原生广告
     */
    public void closePlaque(AdItem item) {
        Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative    Plaque closed");
        // Only the item status is reset; this manager keeps no reference to the plaque view, so
        // nothing is detached here.
        item.resetStatus();
    }

    /**
     * 打开插屏原生广告
     */
    public void openPlaque(final AdItem item, AdViewHost adContainer) {
        if (adContainer != null && adContainer.getActivity() != null) {
            // A plaque can open only after loadNativeAd has stored an ad for this id; otherwise
            // the open fails with "Plaque data is null".
            if (nativeAds != null && nativeAds.get(item.getId()) != null) {
                final NativeBannerAd nativeAd = nativeAds.get(item.getId());
                final TTNativeAd ad = (TTFeedAd) nativeAd.getAd();
                // Removed before the view is built, so a second open without a fresh load fails
                // instead of reusing the ad.
                nativeAds.remove(item.getId());

                // The image part keeps the first image's aspect ratio at 90% of adWidth, and
                // dip2px of 52 is added on top. For adWidth 1080 and a 690 by 388 image: width
                // 972, image height 972 × 388 / 690 = 546.57, cut to 546. If dip2px gives 156, the
                // total is 702.
                int height = (int) (adWidth * 0.9 * ((double) ad.getImageList().get(0).getHeight()) / (double) ad.getImageList().get(0).getWidth()) + DensityUtil.dip2px(NativeAdCache.getManager().getApplication(), 52.0F);
                int width = (int) (adWidth * 0.9);
                NativePlaqueView nativePlaqueView = new NativePlaqueView(adContainer.getActivity());
                nativePlaqueView.bind(nativeAd, width, height);
                // Open success is reported only when the user closes the plaque, and the status is
                // reset right after it.
                nativePlaqueView.setClickCloseListener(new NativePlaqueView.ClickCloseListener() {
                    @Override
                    public void onClose() {
                        item.onOpenSuccess();
                        item.resetStatus();
                    }
                });
                // The whole plaque view is the single clickable view, and it is registered without
                // layout params.
                List<View> clickableView = new ArrayList<View>();

                clickableView.add(nativePlaqueView);
                nativeAd.registerView(nativePlaqueView, clickableView, null);
            } else {
                item.failOpen("", "Plaque data is null");
            }
        } else {
            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative    Plaque open failed,adContainer is null");
            item.failOpen("", "adContainer is null");
        }
    }

    /**
     * 关闭消息原生广告
     */
    public void closeMsg(AdItem item) {
        Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative    Msg CloseMsg");
        // Detaches the view saved by openMsg, drops its entry and resets the item; an id with no
        // saved view just gets the status reset.
        NativeMsgView nativeMsgView = messageViews.get(item.getId());
        ViewUtil.removeFromParent(nativeMsgView);
        messageViews.remove(item.getId());
        item.resetStatus();
    }

    /**
     * 打开消息原生广告
     */
    public void openMsg(final AdItem item, AdViewHost adContainer) {
        if (adContainer != null && adContainer.getActivity() != null) {
            // A message opens only from an ad stored by loadNativeAd for this id.
            final NativeBannerAd nativeAd = nativeAds.get(item.getId());
            if (nativeAd == null) {
                item.failOpen("", "Msg data is null");
                return;
            }
            // Taken out of the store so each loaded ad is shown as a message at most once.
            nativeAds.remove(item.getId());
            final NativeMsgView nativeMsgView = new NativeMsgView(NativeAdCache.getManager().getApplication());
            nativeMsgView.bind(nativeAd, item);

            // Closing from the view only resets the status; the view stays attached until closeMsg
            // runs.
            nativeMsgView.setClickCloseListener(new NativeMsgView.ClickCloseListener() {
                @Override
                public void onClose() {
                    item.resetStatus();
                }
            });
            List<View> clickableView = new ArrayList<View>();

            clickableView.add(nativeMsgView);
            // Registered before the view is added, using the view's own layout params for both
            // registration and adding it to the activity content.
            nativeAd.registerView(nativeMsgView, clickableView, nativeMsgView.getLayoutParams());
            adContainer.getActivity().addContentView(nativeMsgView, nativeMsgView.getLayoutParams());
            // Open success is reported right away here; for message open types, onAdShow in
            // loadNativeAd can also report it when the SDK signals the show.
            item.onOpenSuccess();
            // Saved so closeMsg can later detach this exact view.
            messageViews.put(item.getId(), nativeMsgView);
        } else {
            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative    Msg open failed,adContainer is null");
            item.failOpen("", "adContainer is null");
        }
    }

    /**
     * 加载原生广告
     */
    public void loadNativeAd(final AdItem item) {
        // The width is refreshed on every load, so openPlaque sizes against the screen as it was
        // at the last load.
        updateAdWidth();
        // Exactly one ad is requested; only the first list entry is ever used.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.getCode())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .build();
        TTAdSdk.getAdManager().createAdNative(NativeAdCache.getManager().getApplication())
                .loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        Log.e(HeadlineAdapter.TAG, "HeadlineMessageNative" + item.getType() + " load failed.errorCode=" + errorCode + " errorMsg=" + msg);
                        item.onLoadFail2(String.valueOf(errorCode), msg);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> ads) {
                        // This is marked before the response is checked, so it also happens on the
                        // empty-data path below.
                        item.markDataLoading();
                        if (ads != null && ads.size() > 0 && ads.get(0) != null) {
                            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative" + item.getType() + " data load success.");
                            final TTFeedAd ad = ads.get(0);
                            final NativeBannerAd nativeAd = new NativeBannerAd(NativeAdCache.getManager().getApplication(), item);
                            nativeAd.setAd(ad);
                            Bitmap adLogo = ad.getAdLogo();
                            // Falls back to a bundled drawable when the SDK ad has no logo bitmap.
                            if (adLogo == null) {
                                adLogo = BitmapFactory.decodeResource(NativeAdCache.getManager().getApplication().getResources(), R.drawable.tt_new_logo);
                            }
                            nativeAd.setLogo(adLogo);
                            nativeAd.setTitle(ad.getTitle());
                            nativeAd.setDescription(ad.getDescription());
                            nativeAd.setButtonText(ad.getButtonText());
                            // Unlike the banner path, a missing icon does not fail the load here;
                            // the icon URL is simply not set.
                            if (ad.getIcon() != null)
                                nativeAd.setIconUrl(ad.getIcon().getImageUrl());
                            // Every image URL is collected in list order, so an ad without images
                            // still gets an empty list.
                            List<String> imageUrls = new ArrayList<String>();
                            if (ad.getImageList() != null) {
                                for (TTImage img : ad.getImageList()) {
                                    imageUrls.add(img.getImageUrl());
                                }
                            }
                            nativeAd.setImageUrls(imageUrls);
                            View adView = null;
                            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative    ttFeedAd.getImageMode() = " + ad.getImageMode());
                            // map the feed's image mode to a render type
                            switch (ad.getImageMode()) {
                                // Modes 2, 3 and 16 become "SignleImg", mode 4 becomes
                                // "GroupImgs", and modes 5 and 15 become "video". Any other mode
                                // fails the load before the ad is stored.
                                case 2:
                                case 3:
                                case 16:
                                    nativeAd.setRenderType("SignleImg");
                                    break;
                                case 4:
                                    nativeAd.setRenderType("GroupImgs");
                                    break;
                                case 5:
                                case 15:
                                    nativeAd.setRenderType("video");
                                    // Only video modes take the SDK's own view as the ad view and
                                    // forward video events.
                                    adView = ad.getAdView();
                                    // Each video event is forwarded only if a video listener is
                                    // set on nativeAd at that moment; events before that are
                                    // dropped.
                                    ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
                                        @Override
                                        public void onVideoLoad(TTFeedAd ttFeedAd) {
                                            if (nativeAd.getVideoListener() != null) {
                                                nativeAd.getVideoListener().onVideoLoad();
                                            }
                                        }

                                        @Override
                                        public void onVideoError(int i, int i1) {
                                            if (nativeAd.getVideoListener() != null) {
                                                // The listener takes one code and a text, so the
                                                // SDK's second code is folded into the message as
                                                // "extraCode:".
                                                nativeAd.getVideoListener().onVideoError(i, "extraCode:" + i1);
                                            }
                                        }

                                        @Override
                                        public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                                            if (nativeAd.getVideoListener() != null) {
                                                nativeAd.getVideoListener().onVideoAdStartPlay();
                                            }
                                        }

                                        @Override
                                        public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                                            if (nativeAd.getVideoListener() != null) {
                                                nativeAd.getVideoListener().onVideoAdPaused();
                                            }
                                        }

                                        @Override
                                        public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
                                            if (nativeAd.getVideoListener() != null) {
                                                nativeAd.getVideoListener().onVideoAdContinuePlay();
                                            }
                                        }

                                        @Override
                                        public void onProgressUpdate(long cur, long max) {
                                            if (nativeAd.getVideoListener() != null) {
                                                nativeAd.getVideoListener().onProgressUpdate(cur, max);
                                            }
                                        }

                                        @Override
                                        public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                                            if (nativeAd.getVideoListener() != null) {
                                                nativeAd.getVideoListener().onVideoAdComplete();
                                            }
                                        }
                                    });
                                    nativeAd.setAdView(adView);
                                    break;
                                default:
                                    // Returning here skips the download listener, the register
                                    // callback and the store, so the item is never cached for
                                    // opening.
                                    item.onLoadFail2("", "Unknown renderType");
                                    return;
                            }


                            ad.setDownloadListener(new TTAppDownloadListener() {
                                @Override
                                public void onIdle() {

                                }

                                @Override
                                public void onDownloadActive(long total, long current, String fileName, String appName) {
                                    // Progress is a whole percent, and a total of zero is skipped
                                    // to avoid dividing by zero. For example, 2,500,000 of
                                    // 10,000,000 bytes gives 25.
                                    if (nativeAd.getDownloadListener() != null && total != 0) {
                                        int progress = (int) (current * 100 / total);
                                        nativeAd.getDownloadListener().onDownloadProgress(progress);
                                    }
                                }

                                @Override
                                public void onDownloadPaused(long l, long l1, String s, String s1) {

                                }

                                @Override
                                public void onDownloadFailed(long l, long l1, String s, String s1) {
                                    if (nativeAd.getDownloadListener() != null) {
                                        // Failures are forwarded with code 0 and the SDK's two
                                        // strings joined as the message.
                                        nativeAd.getDownloadListener().onDownloadFailed(0, s + ",s1:" + s1);
                                    }
                                }

                                @Override
                                public void onDownloadFinished(long l, String s, String s1) {
                                    if (nativeAd.getDownloadListener() != null) {
                                        nativeAd.getDownloadListener().onDownloadFinished();
                                    }
                                }

                                @Override
                                public void onInstalled(String fileName, String appName) {
                                    if (nativeAd.getDownloadListener() != null) {
                                        nativeAd.getDownloadListener().onInstalled();
                                    }
                                }
                            });

                            // Called when NativeBannerAd registers its views; the same list is
                            // passed as both click and creative views, so either kind of tap
                            // reports a click.
                            nativeAd.setRegisterCallback(new NativeData.RegisterCallback() {
                                @Override
                                public void registerAd(ViewGroup container, List<View> clickableView2, FrameLayout.LayoutParams layoutParams) {
                                    ad.registerViewForInteraction(container, clickableView2, clickableView2, new TTNativeAd.AdInteractionListener() {
                                        @Override
                                        public void onAdClicked(View view, TTNativeAd ad) {
                                            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative" + item.getOpenType() + " clicked");
                                            item.click();
                                        }

                                        @Override
                                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                                            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative" + item.getOpenType() + " clicked");
                                            item.click();
                                        }

                                        @Override
                                        public void onAdShow(TTNativeAd ad) {
                                            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative" + item.getOpenType() + " onAdShow1");
                                            // For message open types a show also counts as a
                                            // successful open; every show is then reported through
                                            // item.show().
                                            if (item.getType() != null && item.getOpenType().toLowerCase().contains("msg")) {
                                                item.onOpenSuccess();
                                            }
                                            item.show();
                                        }
                                    });
                                }
                            });
                            // Stored before onNativeLoaded2 is called, so an open started from
                            // inside that callback already finds the ad.
                            nativeAds.put(item.getId(), nativeAd);
                            item.onNativeLoaded2(nativeAd);
                        } else {
                            // A null or empty list, or a null first entry, fails the load and
                            // stores nothing.
                            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative    Message load failed,data is null,id:" + item.getId());
                            item.onLoadFail2("", "Message load failed,data is null");
                        }
                    }
                });
    }

    /**
     * 打开开屏原生广告
     */
    public void openSplash(final AdItem item, AdViewHost adContainer) {
        if (adContainer != null && adContainer.getActivity() != null) {
            // A splash opens only from an ad stored by loadNativeAd for this id.
            if (nativeAds != null && nativeAds.get(item.getId()) != null) {
                final NativeBannerAd nativeAd = nativeAds.get(item.getId());
                // Removed from the store, then handed with the host and item to the HeadlineSplash
                // singleton, which takes over showing it.
                nativeAds.remove(item.getId());
                HeadlineSplash.getInstance().loadSplash(adContainer, item, nativeAd);
            } else {
                item.failOpen("", "Splash data is null");
            }
        } else {
            Log.i(HeadlineAdapter.TAG, "HeadlineMessageNative    Splash open failed,adContainer is null");
            item.failOpen("", "adContainer is null");
        }
    }

}
