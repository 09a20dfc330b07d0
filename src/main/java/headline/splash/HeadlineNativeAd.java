/*
 * Loads native ads through the TT ad SDK for three placements and keeps each result keyed by the
 * AdItem id until a show call consumes it. Banners are built and displayed as soon as
 * BannerListener receives data, and their wrapping containers are kept so dismiss can detach them.
 * Interstitial ("plaque") data is stored in nativeViews with a shared bannerHeight for showPlaque
 * to take. Splash ads are stored only after their first image downloads, and showSplash hands the
 * ad and bitmap to HeadlineSplashAd. screenWidth must be refreshed before interstitial sizing,
 * which loadInterstitial does itself.
 */
package headline.splash;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.NativeAdCache;
import com.brilavan.ad.nat.NativeBannerAd;
import com.brilavan.ad.nat.NativeBannerView;
import com.brilavan.ad.nat.NativeData;
import com.brilavan.ad.nat.NativePlaqueView;
import com.brilavan.core.common.bitmap.BitmapLoader;
import com.brilavan.core.common.toast.DensityUtil;
import com.brilavan.core.common.toast.ViewUtil;
import com.brilavan.core.common.utils.ScreenUtils;
import com.brilavan.core.common.utils.ScreenSize;

import java.util.ArrayList;
import java.util.List;

public class HeadlineNativeAd {

    /**
     * Interstitial data per AdItem id, put by loadInterstitial and removed by showPlaque, so each
     * loaded entry is shown at most once.
     */
    private SparseArray<NativeBannerAd> nativeViews = new SparseArray();
    /**
     * Stays -1 until an interstitial loads; it is one value for the whole object, so the most
     * recent interstitial load sets the height every later showPlaque uses.
     */
    private int bannerHeight=-1;
    /**
     * Splash feed ads per AdItem id; written together with bitmaps in onBitmapLoaded, and
     * showSplash needs both entries for the same id.
     */
    private SparseArray<TTNativeAd> feedAds = new SparseArray();
    private SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();
    /**
     * Holds 0 until refreshScreenWidth runs; it is read by the 80% width calculations in
     * showPlaque and loadInterstitial.
     */
    private int screenWidth;

    /**
     * Banner wrapper layouts per AdItem id, recorded when a banner is shown so dismiss can find
     * and detach them.
     */
    SparseArray<FrameLayout> containers=new SparseArray<FrameLayout>();

    /**
     * A single flag for every banner this object handles: loadBanner sets it and dismiss clears
     * it, and BannerListener checks it after data arrives so a banner dismissed before its
     * response is not shown.
     */
    boolean active=true;

    // keeps the shorter side of the screen
    public void refreshScreenWidth()
    {
        ScreenSize d=ScreenUtils.getScreenSize(NativeAdCache.getInstance().getApplication());
        screenWidth =d.getWidth();
        int height=d.getHeight();
        // Example: a landscape 1920x1080 screen gives screenWidth 1080, the same value as
        // portrait, so interstitial sizing does not change with orientation.
        if(screenWidth>height)
            screenWidth=height;
    }
    /**
     * Resets the item, empties and detaches its banner container if one was recorded, then forgets
     * it; a missing container is tolerated. Clearing active also blocks any banner response still
     * pending for this object.
     */
    public void dismiss(final AdItem adParam){
        adParam.resetStatus();
        FrameLayout rl=containers.get(adParam.getId());
        if(rl!=null){
            rl.removeAllViews();
            ViewUtil.removeFromParent(rl);
        }
        containers.remove(adParam.getId());
        active=false;
    }

    /**
     * Unlike the other placements, the banner has no separate show step: BannerListener displays
     * it as soon as data arrives. active is set first so an earlier dismiss does not suppress this
     * request.
     */
    public void loadBanner(final AdItem adParam, final AdViewHost adContainer) {
        active = true;
        // Asks for a single ad with native ad type 1 and a 690x690 accepted image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getCode()) //广告位id
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .setNativeAdType(1)
                .build();
        TTAdSdk.getAdManager().createAdNative(NativeAdCache.getInstance().getApplication()).loadNativeAd(adSlot, new BannerListener(this, adParam, adContainer));
    }

    /**
     * Only resets the item's status; the entries stored in this object's maps are left as they
     * are.
     */
    public void release(final AdItem adParam) {
        adParam.resetStatus();
    }

    public void showPlaque(final AdItem adParam, AdViewHost adContainer) {
        // The entry is removed before the checks below, so a failed show still consumes it and a
        // fresh load is needed.
        NativeBannerAd nData = nativeViews.get(adParam.getId());
        nativeViews.remove(adParam.getId());
        if (nData == null) {
            String msg = "Plaque data is null";
            adParam.failOpen("", msg);
            return;
        }

        if(adContainer==null||adContainer.getActivity()==null){
            String msg = "container is null or activity is null";
            adParam.failOpen("", msg);
            return;
        }

        // Same 80% of the shorter screen side used for the height in loadInterstitial; a 1080 px
        // side gives adWidth 864.
        int adWidth = (int) (screenWidth * 0.8);
        final NativePlaqueView ad = new NativePlaqueView(adContainer.getActivity());
        ad.bind(nData, adWidth, bannerHeight);
        // The open is reported as successful when the user closes the plaque, and the item is
        // reset then.
        ad.setClickCloseListener(new NativePlaqueView.ClickCloseListener() {
            @Override
            public void onClose() {
                adParam.onOpenSuccess();
                adParam.resetStatus();
            }
        });
        List<View> clickView = new ArrayList<>();
        clickView.add(ad);

        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(adWidth, bannerHeight);
        flp.gravity = Gravity.CENTER;
        // Hands the plaque view to the stored NativeBannerAd as both the container and the only
        // click view.
        nData.registerView(ad, clickView, null);
    }


    /**
     * Open success is reported only while the HeadlineSplashAd singleton's showing flag is set;
     * the item and the splash singleton are reset either way.
     */
    public void closeAd(final AdItem adParam) {
        if(HeadlineSplashAd.getInstance().showing)
            adParam.onOpenSuccess();
        adParam.resetStatus();
        HeadlineSplashAd.getInstance().reset();
    }

    public void showSplash(final AdItem adParam, AdViewHost adContainer) {

        // This early return leaves the stored feed ad and bitmap in place, so a later call with a
        // valid container can still show them.
        if(adContainer==null||adContainer.getActivity()==null){
            Log.i(HeadlineAdapter.TAG, "HeadlineNative  Splash open failed,adContainer is null");
            adParam.failOpen("","adContainer is null");
            return;
        }
        if(feedAds.get(adParam.getId())!=null&&bitmaps.get(adParam.getId())!=null)
           HeadlineSplashAd.getInstance().showWithAd(adContainer,feedAds.get(adParam.getId()),adParam,bitmaps.get(adParam.getId()));
        else
            adParam.failOpen("","Splash data is null");
        // Both entries are removed whether the show succeeded or failed, so each splash load
        // serves one show attempt.
        feedAds.remove(adParam.getId());
        bitmaps.remove(adParam.getId());
    }

    public void notifyReady(final AdItem adParam) {
        adParam.onLoadSuccess();
    }


    public void loadInterstitial(final AdItem adParam) {
        Log.i(HeadlineAdapter.TAG, "HeadlineNative  load NativeIntersitial    adParam.getId:" + adParam.getId());
        // Must run before the height calculation in onNativeAdLoad, which multiplies by
        // screenWidth.
        refreshScreenWidth();
        // Native ad type 2 here, against type 1 for banners; no ad count is set on this slot.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getCode()) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .setNativeAdType(2)
                .build();

        //load ad
        TTAdSdk.getAdManager().createAdNative(NativeAdCache.getInstance().getApplication()).loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                String msg = "plaque errorCode=" + errorCode + " Msg=" + errorMsg;
                Log.e(HeadlineAdapter.TAG, "HeadlineNative  " + msg);
                adParam.onLoadFail2(String.valueOf(errorCode), errorMsg);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {//此方法内确认组装广告样式的代码逻辑

                // Marked before the result is validated, so the item is flagged even when the
                // response turns out to be empty.
                adParam.markDataLoading();

                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    String msg = "Plaque data is null";
                    Log.i(HeadlineAdapter.TAG, "HeadlineNative  " + msg);
                    adParam.onLoadFail2("", msg);
                    return;
                }
                TTNativeAd ad = ads.get(0);
                final NativeBannerAd nData = new NativeBannerAd(NativeAdCache.getInstance().getApplication(), adParam);
                nData.setAd(ad);
                nData.setLogo(ad.getAdLogo());
                nData.setTitle(ad.getTitle());
                nData.setDescription(ad.getDescription());
                nData.setButtonText(ad.getButtonText());
                if (ad.getIcon() != null)
                    nData.setIconUrl(ad.getIcon().getImageUrl());
                // The render type string is passed exactly as spelled.
                nData.setRenderType("SignleImg");

                List<String> imgS = new ArrayList<>();
                if (ad.getImageList() != null) {
                    for (TTImage img : ad.getImageList()) {
                        imgS.add(img.getImageUrl());
                    }
                }
                nData.setImageUrls(imgS);

                // When the view is registered, the same list serves as both the click views and
                // the creative views. Either click callback counts as a click, and onAdShow
                // reports the show.
                nData.setRegisterCallback(new NativeData.RegisterCallback() {
                    @Override
                    public void registerAd(ViewGroup container, List<View> view, FrameLayout.LayoutParams rlp) {
                        ad.registerViewForInteraction(container,  view,view, new TTNativeAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, TTNativeAd ad) {
                                adParam.click();
                                Log.i(HeadlineAdapter.TAG, "HeadlineNative  Plaque clicked");
                            }

                            @Override
                            public void onAdCreativeClick(View view, TTNativeAd ad) {
                                adParam.click();
                                Log.i(HeadlineAdapter.TAG, "HeadlineNative  Plaque clicked");
                            }

                            @Override
                            public void onAdShow(TTNativeAd ad) {
                                adParam.show();
                                Log.i(HeadlineAdapter.TAG, "HeadlineNative  Plaque open success");
                            }
                        });
                    }

                });

                // WRAP_CONTENT is kept as the image height when the ad has no images.
                int nHeight =ViewGroup.LayoutParams.WRAP_CONTENT;
                if(ad.getImageList()!=null&&ad.getImageList().size()>0){
                    double width=screenWidth*0.8;
                    // Scales the first image to 80% of screenWidth while keeping its aspect ratio.
                    // Example: screenWidth 1080 gives 864.0; a 690x388 image gives 864*388/690 =
                    // 485.8, truncated to 485.
                    nHeight =(int) (width*ad.getImageList().get(0).getHeight()/ad.getImageList().get(0).getWidth());
                }

                Log.i(HeadlineAdapter.TAG, "HeadlineNative  Plaque load success");
                // Adds 52 dp converted to pixels to the image height. For example, if 52 dp
                // converts to 156 px, 485 becomes 641. The result overwrites the shared
                // bannerHeight.
                bannerHeight = nHeight + DensityUtil.dip2px(NativeAdCache.getInstance().getApplication(), 52.0F);
                nativeViews.put(adParam.getId(), nData);
                adParam.onLoadSuccess();
            }
        });
    }

    public void loadSplash(final AdItem adParam) {
        // Landscape default; portrait swaps it to 1080x1920 so the requested image matches the
        // screen orientation.
        int iWidthSplash=1920;
        int iHeightSplash=1080;

        boolean port=ViewUtil.isPortrait(NativeAdCache.getInstance().getApplication());
        if(port){
            iWidthSplash=1080;
            iHeightSplash=1920;
        }
        AdSlot adSlot=null;
        if(port){
            adSlot=new AdSlot.Builder()
                    .setCodeId(adParam.getCode()) //广告位id
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(iWidthSplash, iHeightSplash)
                    .build();
        }else{
            adSlot=new AdSlot.Builder()
                    .setCodeId(adParam.getCode()) //广告位id
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(iWidthSplash, iHeightSplash)
                    .build();
        }

        // Uses a feed ad request rather than a native ad request, and only the first returned ad
        // is used.
        TTAdSdk.getAdManager().createAdNative(NativeAdCache.getInstance().getApplication()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int errorCode, String message) {
                Log.e(HeadlineAdapter.TAG, "HeadlineNative  load natvie splash Ad error.Msg=" + message);
                adParam.onLoadFail2(String.valueOf(errorCode), message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ad) {
                adParam.markDataLoading();

                if (ad == null || ad.isEmpty() || ad.get(0) == null) {
                    Log.e(HeadlineAdapter.TAG, "HeadlineNative  Ad data is null");
                    adParam.onLoadFail2("", "Ad data is null");
                    return;
                }

                Log.i(HeadlineAdapter.TAG, "HeadlineNative  natvie splash Ad load success");

                final TTNativeAd mData = ad.get(0);
                // A splash needs an image: a missing image list, an empty list or a null first URL
                // each fail the load.
                if (mData.getImageList() != null && mData.getImageList().size() > 0) {
                    String imageUrl = mData.getImageList().get(0).getImageUrl();

                    if (imageUrl != null) {
                        //start download data
                        BitmapLoader.shared().loadBitmap(NativeAdCache.getInstance().getApplication(), imageUrl, new BitmapLoader.LoadCallback() {
                            @Override
                            public void onLoadFail(String url, String message) {
                                Log.e(HeadlineAdapter.TAG, "HeadlineNative  Splash picture is null");
                                adParam.onLoadFail2("", "Splash picture load failed");
                            }

                            @Override
                            public void onBitmapLoaded(String url, Bitmap bitmap) {
                                adParam.onLoadSuccess();
                                feedAds.put(adParam.getId(),mData);
                                bitmaps.put(adParam.getId(),bitmap);
                            }
                        });
                    } else {
                        adParam.onLoadFail2("", "Image Url is null");
                    }
                } else {
                    adParam.onLoadFail2("", "Image Url is null");
                }
            }
        });
    }


    /**
     * Receives the banner load result and shows the banner directly. Failures go to failOpen
     * instead of onLoadFail2 because loading and opening happen in one step here. The owner is
     * passed in so the nested callbacks can reach the shared flag and container map.
     */
    class BannerListener implements TTAdNative.NativeAdListener {
        final AdItem adParam;
        final AdViewHost host;
        final HeadlineNativeAd owner;

        BannerListener(HeadlineNativeAd owner,final AdItem adParam, AdViewHost host){
            this.owner=owner;
            this.adParam = adParam;
            this.host = host;
        }

        @Override
        public void onError(int i, String s) {
            adParam.failOpen(String.valueOf(i), s);
            Log.e(HeadlineAdapter.TAG, "HeadlineNative  Native banner load failed,errorCode=" + i + ",errorMsg=" + s);
        }

        @Override
        public void onNativeAdLoad(List<TTNativeAd> ads) {//此方法内确认组装广告样式的代码逻辑

            adParam.markDataLoading();

            // A null or empty list, or a null first ad, fails the open.
            if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                adParam.failOpen("", "Native banner load failed,data return empty");
                Log.e(HeadlineAdapter.TAG, "HeadlineNative  Native banner load failed,data return empty");
                return;
            }

            final TTNativeAd ad = ads.get(0);

            final NativeBannerAd nData = new NativeBannerAd(NativeAdCache.getInstance().getApplication(), adParam);
            nData.setAd(ad);
            nData.setLogo(ad.getAdLogo());
            nData.setTitle(ad.getTitle());
            nData.setDescription(ad.getDescription());
            nData.setButtonText(ad.getButtonText());

            // Icon selection: the ad's icon URL, else the first image URL, else the open fails
            // with no banner built.
            if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
                nData.setIconUrl(ad.getIcon().getImageUrl());
            } else {
                if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0) != null) {
                    nData.setIconUrl(ad.getImageList().get(0).getImageUrl());
                } else {
                    adParam.failOpen("", "Native banner icon url is empty");
                    Log.e(HeadlineAdapter.TAG, "HeadlineNative  Native banner icon url is empty");
                    return;
                }
            }
            nData.setRegisterCallback(new NativeRegister(this,ad));

            // Checked after the data is built but before any view is created; a dismissed owner
            // makes this return silently, with no success or failure reported.
            if(!owner.active){
                return;
            }
            NativeBannerView nBannerAd = new NativeBannerView(NativeAdCache.getInstance().getApplication());
            nBannerAd.bind(nData, false, false);
            // The dislike dialog is tied to the host's activity when a host exists, otherwise to
            // the current activity from NativeAdCache.
            final TTAdDislike dis=ad.getDislikeDialog(host != null ? host.getActivity() : NativeAdCache.getInstance().getCurrentActivity());
            dis.setDislikeInteractionCallback(new DislikeCallback(this));
            // The close button does not close the banner itself; it opens the dislike dialog, and
            // the banner is removed only when a reason is selected there.
            nBannerAd.setClickCloseListener(new NativeBannerView.ClickCloseListener() {
                @Override
                public void onClose() {
                    dis.showDislikeDialog();
                }
            });
            FrameLayout container = new FrameLayout(NativeAdCache.getInstance().getApplication());
            // The banner fills the width at 50 dp tall, anchored to the bottom center of its
            // wrapper.
            FrameLayout.LayoutParams crl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(NativeAdCache.getInstance().getApplication(), 50.0F));
            crl.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            container.addView(nBannerAd, crl);

            // With a host, the wrapper goes to the host under the "natBanner" action; without one
            // it is added straight into the current activity's content view.
            if (host != null) {
                host.onAdAction(container, "natBanner");
            } else {
                FrameLayout.LayoutParams clrl = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                clrl.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                NativeAdCache.getInstance().getCurrentActivity().addContentView(container, crl);
                Log.e(HeadlineAdapter.TAG, "HeadlineNative  container is null ");
            }
            // Recorded under the item id so dismiss can later remove this wrapper.
            owner.containers.put(adParam.getId(),container);
            adParam.onOpenSuccess();
        }

        /**
         * Registers the banner's container and click views with the TT ad so the SDK's interaction
         * callbacks reach this banner's AdItem.
         */
        class NativeRegister implements NativeData.RegisterCallback {
            final BannerListener bannerListener;
            final TTNativeAd nativeAd;

            NativeRegister(BannerListener bannerListener, final TTNativeAd ad){
                this.bannerListener=bannerListener;
                nativeAd=ad;

            }

            @Override
            public void registerAd(ViewGroup container, List<View> clickView, FrameLayout.LayoutParams rlp) {
                nativeAd.registerViewForInteraction(container,  clickView, clickView, new InteractionListener(this));
            }
            /**
             * Both click callbacks count as a click. onAdShow reports the open as successful and
             * records the show.
             */
            class  InteractionListener implements TTNativeAd.AdInteractionListener{
                final NativeRegister register;

                InteractionListener(NativeRegister register){
                    this.register=register;
                }
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    Log.i(HeadlineAdapter.TAG, "HeadlineNative  Native banner clicked 1");
                    register.bannerListener.adParam.click();
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    Log.i(HeadlineAdapter.TAG, "HeadlineNative  Native banner clicked 1");
                    register.bannerListener.adParam.click();
                }

                @Override
                public void onAdShow(TTNativeAd ad) {
                    Log.i(HeadlineAdapter.TAG, "HeadlineNative  Native banner open");
                    register.bannerListener.adParam.onOpenSuccess();
                    register.bannerListener.adParam.show();
                }
            }
        }

        /**
         * Selecting any dislike reason dismisses the banner through the owner. Cancelling leaves
         * it on screen, and showing the dialog records a show on the item.
         */
        class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
            final BannerListener bannerListener;

            DislikeCallback(BannerListener bannerListener){
                this.bannerListener=bannerListener;
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                bannerListener.owner.dismiss(bannerListener.adParam);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {
                bannerListener.adParam.show();
            }

        }
    }
}
