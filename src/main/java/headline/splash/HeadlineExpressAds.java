/*
 * Loads and shows five kinds of ad through the ad SDK (splash, reward video, banner, in-feed
 * message and interstitial) and reports each stage to an AdItem. Most kinds have a load method
 * that builds an AdSlot and registers SDK listeners, plus open and close methods. Between load and
 * open, the loaded ads or rendered views wait in SparseArrays keyed by AdItem.getId(). Banners are
 * the exception: openBanner loads, renders and attaches in one call. loadedFlags carries per-item
 * state between the interstitial callbacks, and updateScreenSize refreshes the cached screen size
 * before most requests.
 */
package headline.splash;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.AdItem;

import java.util.List;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.NativeAdCache;
import com.brilavan.core.common.toast.DensityUtil;
import com.brilavan.core.common.toast.ViewUtil;
import com.brilavan.core.common.utils.ScreenSize;
import com.brilavan.core.common.utils.ScreenUtils;
import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.config.SplashConfig;
import com.brilavan.core.kinetic.log.AdLogWriter;
import com.brilavan.mediation.ad.headline.R;
import org.json.JSONException;
import org.json.JSONObject;

public class HeadlineExpressAds {
    /**
     * Load listener used by loadInterstitial. It keeps the owning instance so that its nested
     * interaction listener can write into interstitialAds and loadedFlags, and it keeps the AdItem
     * it reports to.
     */
    private static class PlaqueExpressLoadListener implements TTAdNative.NativeExpressAdListener {
        final private HeadlineExpressAds outer;
        private AdItem adItem;
        PlaqueExpressLoadListener(HeadlineExpressAds self,AdItem adItem){
            outer = self;
            this.adItem = adItem;
        }
        @Override
        public void  onError(int code, String message) {
            Log.e(HeadlineAdapter.TAG,"HeadlineExpress      Plaque load failed."+"errorCode="+code+",Msg="+message);
            adItem.onLoadFail2(String.valueOf(code),message);
        }

        @Override
        public void  onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // The item is marked before the null check, so a null or empty result is reported as a
            // load failure after the mark.
            adItem.markDataLoading();
            // Only the first ad is used; a null list, an empty list or a null first entry all
            // count as a load failure.
            if (ads == null || ads.size() == 0 || null == ads.get(0)) {
                adItem.onLoadFail2("","Data is null");
                return;
            }
            TTNativeExpressAd expressAd = ads.get(0);
            Log.i(HeadlineAdapter.TAG,"HeadlineExpress      Express Plaque load success");
            // The listener is attached before render() because load success is reported only from
            // its render callbacks, not when the SDK returns the ad.
            expressAd.setExpressInteractionListener(new ExpressInteractionListener(this,expressAd));
            //渲染express广告
            expressAd.render();
        }
        /**
         * Passes render and display events of one interstitial back to its AdItem; the item counts
         * as loaded only after onRenderSuccess.
         */
        static private class  ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener{
            final private PlaqueExpressLoadListener loadListener;
            final private TTNativeExpressAd nativeAd;
            ExpressInteractionListener(PlaqueExpressLoadListener listener,TTNativeExpressAd ad){
                loadListener = listener;
                nativeAd = ad;
            }
            @Override
            public  void onAdClicked(View view, int type) {
                loadListener.adItem.click();
                Log.i(HeadlineAdapter.TAG,"HeadlineExpress      Express Plaque clicked");
            }
            @Override
            public  void onAdShow(View view, int type) {
                // Records that the ad was really displayed, so that onAdDismiss reports a
                // successful open instead of a failure.
                loadListener.outer.loadedFlags.put(loadListener.adItem.getId(),Boolean.TRUE);
                loadListener.adItem.show();
                Log.i(HeadlineAdapter.TAG,"HeadlineExpress      Express Plaque open success");
            }
            @Override
            public  void onRenderFail(View view, String msg, int errorCode) {
                loadListener.adItem.onLoadFail2(String.valueOf(errorCode),msg);
                Log.e(HeadlineAdapter.TAG,"HeadlineExpress      Express Plaque render fail");
            }
            @Override
            public  void onRenderSuccess(View view, float width, float height) {
                Log.i(HeadlineAdapter.TAG,"HeadlineExpress      Express Plaque render success");
                // Stores the rendered ad for openInterstitial and sets the shown flag to FALSE;
                // onAdShow and onAdDismiss later read and update this pair.
                loadListener.adItem.onLoadSuccess();
                loadListener.outer.interstitialAds.put(loadListener.adItem.getId(),nativeAd);
                loadListener.outer.loadedFlags.put(loadListener.adItem.getId(),Boolean.FALSE);
            }
            @Override
            public  void onAdDismiss() {
                Log.i(HeadlineAdapter.TAG,"HeadlineExpress      Express closed");
                // Tells a dismiss after a real display apart from one without it. Example: render
                // success stores FALSE and onAdShow stores TRUE, so dismissing after a show calls
                // onOpenSuccess; dismissing before any show still reads FALSE and calls failOpen.
                if(loadListener.outer.loadedFlags.get(loadListener.adItem.getId())){
                    loadListener.adItem.onOpenSuccess();
                }else{
                    loadListener.adItem.failOpen("","ad is not show success");
                }
                // Clears the flag, then lets closeInterstitial drop the stored ad and reset the
                // item, so the next open needs a new load.
                loadListener.outer.loadedFlags.remove(loadListener.adItem.getId());
                loadListener.outer.closeInterstitial(loadListener.adItem);
            }
        }
    }


    /**
     * Splash ads from loadSplash waiting for openSplash, keyed by item id; openSplash removes each
     * entry once it has handed the ad on.
     */
    private SparseArray<TTSplashAd> splashAds = new SparseArray<>();
    /**
     * Screen size in pixels as last read by updateScreenSize; used as image sizes for landscape
     * splash and reward video, and as width fallbacks in openMsg.
     */
    private int screenWidth, screenHeight;

    /**
     * Converts pixels to dp using the current activity's density and rounds to the nearest whole
     * number. Example: 1080 px at density 3.0 gives (int)(360 + 0.5) = 360, and 1081 px gives
     * (int)(360.83) = 360. A current activity is required.
     */
    public static int pxToDp(float pxValue) {
        Activity ctx = NativeAdCache.getManager().currentActivity();
        float scale = ctx.getResources().getDisplayMetrics().density;
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      scale = " + scale);
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 为Banner模板广告绑定交互回调和dislike回调
     */
    private void bindExpressListener(TTNativeExpressAd ad, AdItem item, AdViewHost container) {
        // Banner render callbacks. The view is attached only in onRenderSuccess, so the banner's
        // open success or failure is reported from here, not from openBanner.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      bindAdListener   onAdClicked ---  type = " + i);
                item.click();
            }

            @Override
            public void onAdShow(View view, int i) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      bindAdListener   onAdShow ---  type = " + i);
                item.show();
            }

            @Override
            public void onRenderFail(View view, String s, int i) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      bindAdListener   onRenderFail ---  code = " + i + "  msg = " + s);
                item.failOpen(String.valueOf(i), s);
            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      bindAdListener   onRenderSuccess ---  v = " + v + "  v1 = " + v1);
                // If the item is already back to idle, for instance after closeBanner, a render
                // that arrives late is dropped and no view is attached.
                if (item.getStatus() == AdItem.STATUS_IDLE) {
                    return;
                }
                Activity act = NativeAdCache.getManager().currentActivity();
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      getCurrentActivity = " + act.toString() + " -- name:" + act.getClass().getName());
                // When the cache manager's isEnabled() returns true, the render is treated as an
                // activity change: the open fails and the view is not added.
                if (NativeAdCache.getManager().isEnabled()) {
                    item.failOpen("", " current activity is changed");
                    Log.i(HeadlineAdapter.TAG, "HeadlineExpress      onRenderSuccess , current activity is changed ");
                    return;
                }
                FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Bottom-centred wrap-content params; used for the landscape wrapper frame and for
                // addContentView when there is no host.
                vlp.gravity = Gravity.BOTTOM | Gravity.CENTER;
                view.setId(R.id.dn_id_banner);
                FrameLayout frame = new FrameLayout(NativeAdCache.getManager().currentActivity());
                if (container!=null){
                    // In landscape, the view is first wrapped in a new FrameLayout with
                    // bottom-centre gravity; in portrait, the host receives the bare view. Both go
                    // through onAdAction with the "banner" tag.
                    if (SplashConfig.getInstance().getOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                        frame.addView(view,vlp);
                        container.onAdAction(frame,"banner");
                    }else{
                        container.onAdAction(view,"banner");
                    }
                }else{
                    // Without a host, the view is added over the current activity's content at the
                    // bottom centre.
                    NativeAdCache.getManager().currentActivity().addContentView(view,vlp);
                }
                item.onOpenSuccess();
                // Remembered so that closeBanner can detach this exact view later.
                bannerViews.put(item.getId(), view);
            }
        });

        //使用默认个性化模板中默认dislike弹窗
        ad.setDislikeCallback(container.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                // Choosing a dislike reason closes the banner: the view is removed and the item is
                // reset.
                closeBanner(item);
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      setDislikeCallback   onSelected ---  value = " + s);
            }

            @Override
            public void onCancel() {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      setDislikeCallback   onCancel --- ");
            }

            @Override
            public void onShow() {
                // item.show() can be reported here when the dislike dialog appears, as well as
                // from onAdShow above.
                item.show();
            }
        });
    }

    /**
     * Requests a splash ad with a 5000 ms timeout and parks it in splashAds on success for
     * openSplash. Orientation is taken from the application's current configuration, not from
     * SplashConfig as in the other requests.
     */
    public void loadSplash(final AdItem item) {
        updateScreenSize();
        Application act = NativeAdCache.getManager().getApplication();
        int oritentation = act.getResources().getConfiguration().orientation;
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(NativeAdCache.getManager().getApplication());
        //step3:创建广告请求参数AdSlot
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(item.getCode()).setSupportDeepLink(true);
        // Landscape asks for images at the measured screen size; portrait always asks for a fixed
        // 1080 x 1920, whatever the device.
        if(oritentation == Configuration.ORIENTATION_LANDSCAPE ){
            builder.setOrientation(TTAdConstant.HORIZONTAL).setImageAcceptedSize(screenWidth, screenHeight);
        }else{
            builder.setOrientation(TTAdConstant.VERTICAL).setImageAcceptedSize(1080, 1920);
        }
        AdSlot adSlot = builder.build();
        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      errorCode" + code + ",errorMessage=" + message);
                item.onLoadFail2(String.valueOf(code), message);
            }

            @Override
            public void onTimeout() {
                // A timeout is reported as a load failure with an empty code.
                item.onLoadFail2("", "time out");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(HeadlineAdapter.TAG, "HeadlineExpress      开屏广告请求成功");
                // A null ad counts as a load failure, and nothing is stored.
                if (ad == null) {
                    Log.i(HeadlineAdapter.TAG, "HeadlineExpress      ttSplashAd is null");
                    item.onLoadFail2("ttSplashAd is null", "ttSplashAd is null");
                    return;
                }
                // The ad is stored before the item is told it loaded, so anything triggered by
                // onLoadSuccess can already find it in splashAds.
                splashAds.put(item.getId(), ad);
                item.markDataLoading();
                item.onLoadSuccess();
            }
        }, 5000);
    }

    /**
     * Counts loadRewardVideo calls on this instance; only the very first call is deferred.
     */
    private int loadAttempts = 0;

    public void loadRewardVideo(final AdItem item) {
        // On the first call only, the screen size is refreshed and the same request is posted
        // again 2000 ms later; that second entry sees a count of 2 and loads. Every later call
        // loads at once with the size last read. new Handler() binds to the calling thread's
        // Looper, so the first call must come from a thread that has one.
        if (++loadAttempts == 1) {
            // 首次调用时先更新屏幕尺寸，2秒后再加载
            updateScreenSize();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadRewardVideo(item);
                }
            }, 2000);
            return;
        }

        // Orientation comes from SplashConfig: landscape maps to HORIZONTAL, and any other value
        // maps to VERTICAL.
        int myOrientation = (SplashConfig.getInstance().getOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) ?
                TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL;
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      myOrientation = " + myOrientation);

        // tradeId and sid are sent as JSON in the media extra; a JSONException is only printed,
        // and the request goes on with the fields already added.
        JSONObject jo = new JSONObject();
        try {
            jo.put("tradeId", item.getTradeId());
            jo.put("sid", item.getSid());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reward name and amount are fixed here, and the user id is the device id returned by
        // Utils.get_androidid().
        AdSlot adSlot = new AdSlot.Builder().setCodeId(item.getCode())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setRewardName("金币").setRewardAmount(3).setUserID(Utils.get_androidid())
                .setMediaExtra(jo.toString())
                .setOrientation(myOrientation).build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(NativeAdCache.getManager().getApplication());
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(HeadlineAdapter.TAG, "HeadlineExpress      loadVideo : onError" + s);
                item.onLoadFail2(String.valueOf(i), s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      loadVideo : onRdVideoVrLoad");
                // The ad is stored as soon as it loads, but onLoadSuccess waits for
                // onRewardVideoCached(ad), so the item reports ready only once the video is
                // cached.
                item.markDataLoading();
                rewardVideoAds.put(item.getId(), ad);
            }

            // The no-argument cache callback is left empty; success is reported from the overload
            // that receives the ad.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      loadVideo : onRdVideoCached有参数");
                item.onLoadSuccess();
            }
        });
    }

    /**
     * Shared by every reward video on this instance. onVideoComplete and onRewardVerify set it,
     * onAdClose and onSkippedVideo read it, and only a rewarded close resets it to false.
     */
    private boolean rewardEarned = false;
    /**
     * Loaded reward videos keyed by item id; openRewardVideo reads an entry and onAdClose removes
     * it.
     */
    private SparseArray<TTRewardVideoAd> rewardVideoAds = new SparseArray<>();

    /**
     * Reads the screen size for the application context through ScreenUtils and overwrites both
     * cached fields.
     */
    public void updateScreenSize(){
        Application act = NativeAdCache.getManager().getApplication();
        ScreenSize sz = ScreenUtils.getScreenSize(act);
        screenWidth = sz.getWidth();
        screenHeight = sz.getHeight();
    }

    /**
     * Attached banner views keyed by item id; the render callback adds them and closeBanner
     * removes them.
     */
    private SparseArray<View> bannerViews = new SparseArray<>();

    /******
     * 关闭Banner广告
     *
     * @param adItem
     */
    public void closeBanner(AdItem adItem) {
        // Detaches the view, removes the entry and resets the item, in that order, so a render
        // arriving afterwards sees an idle item and is dropped.
        ViewUtil.removeFromParent(bannerViews.get(adItem.getId()));
        bannerViews.remove(adItem.getId());
        adItem.resetStatus();
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      loadBannerExpressAd --- closeBanner ");
    }

    /*************************************
     ****直接打开广告
     *
     * @param adItem
     * @param adViewHost
     */
    public void openBanner(final AdItem adItem, final AdViewHost adViewHost) {
        // Banner loading, rendering and attaching all happen inside this one call, and every
        // failure goes to failOpen rather than onLoadFail2.
        Activity act = NativeAdCache.getManager().currentActivity();
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      openBanner --- " + adItem.getCode());
        // Both the host and its activity are required before anything else, because
        // bindExpressListener uses the host's activity for the dislike dialog.
        if (adViewHost == null || adViewHost.getActivity() == null) {
            Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      Banner open failed,adContainer is null");
            adItem.failOpen("", "adContainer is null");
            return;
        }

        DisplayMetrics dm = NativeAdCache.getManager().getApplication().getResources().getDisplayMetrics();
        float density = NativeAdCache.getManager().getApplication().getResources().getDisplayMetrics().density;
        int orientation = SplashConfig.getInstance().getOrientation();
        // banner宽度
        int screenWidth1 = 0;
        Point outSize = new Point();
        act.getWindowManager().getDefaultDisplay().getSize(outSize);
        Log.i(HeadlineAdapter.TAG,"HeadlineExpress  screenSize.x"+outSize.x);

        // A landscape banner takes 13/32 of the display width; a portrait banner takes the full
        // width. Example: a 2340 px landscape display gives 2340 * 13 / 32 = 950 px with integer
        // division, and pxToDp at density 3.0 turns that into 317 dp.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            screenWidth1 = outSize.x * 13 / 32;
            int dp = Math.round(outSize.x / 6.4f / 2.0f);
            Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      展示横屏banner");
        } else {
            Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      展示竖屏banner");
            screenWidth1 = outSize.x;
            int dp = Math.round(screenWidth1 / 6.4f);
        }
        Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      screenWidth1 = " + screenWidth1);

        // The dp width becomes the express view width, with a fixed height of 55 dp.
        int screenWidth2 = pxToDp(screenWidth1);
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      screenWidth2 = " + screenWidth2);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCode())     //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)                      //请求广告数量为1到3条
                .setExpressViewAcceptedSize(screenWidth2, 55)   //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 100).build();

        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(NativeAdCache.getManager().getApplication());
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      loadBannerExpressAd --- onError  code = " + code + "   message = " + message);
                adItem.failOpen(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      loadBannerExpressAd --- oonNativeExpressAdLoad ");
                Activity act = NativeAdCache.getManager().currentActivity();
                // A null or empty list fails the open; only the first ad is ever rendered.
                if (ads == null || ads.size() == 0) {
                    adItem.failOpen("", "Data list is null");
                    return;
                }
                // The same isEnabled() check as in the render callback, made here before any
                // rendering starts.
                if (NativeAdCache.getManager().isEnabled()) {
                    adItem.failOpen("", " current activity is changed");
                    Log.i(HeadlineAdapter.TAG, "HeadlineExpress      onNativeExpressAdLoad , current activity is changed ");
                    return;
                }
                adItem.markDataLoading();
                // Rendering starts only if the item is not idle; otherwise the loaded ad is left
                // unused.
                if (adItem.getStatus() != AdItem.STATUS_IDLE) {
                    TTNativeExpressAd ad = ads.get(0);
                    bindExpressListener(ad, adItem, adViewHost);
                    ad.render();        //调用render后，配置的模板广告开始渲染，开发者需等待render回调成功后才能展示view
                }
            }
        });
    }

    /**
     * Rendered interstitials keyed by item id; the render-success callbacks fill it, and
     * closeInterstitial or a render failure empties it.
     */
    SparseArray<TTNativeExpressAd> interstitialAds = new SparseArray<>();

    /******
     * 关闭插屏广告
     *
     * @param adItem
     */
    public void closeInterstitial(AdItem adItem) {
        // Drops the stored ad and resets the item; the loadedFlags entry is cleared separately in
        // onAdDismiss.
        interstitialAds.remove(adItem.getId());
        adItem.resetStatus();
    }

    public void notifyAdReady(AdItem item) {
        item.onLoadSuccess();
    }


    /********************************************************
     * load message
     */
    public void loadMsg(final AdItem item) {
        // Builds a message request whose size is chosen in this order: the item's width and height
        // params when both are positive; then the size an earlier openMsg left in msgWidth and
        // msgHeight; then the window width.
        updateScreenSize();
        Activity act = NativeAdCache.getManager().currentActivity();
        WindowManager wm = act.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        wm.getDefaultDisplay().getMetrics(dm);
        int windowsWidth = dm.widthPixels;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(NativeAdCache.getManager().getApplication());
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(item.getCode())     //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1);                      //请求广告数量为1到3条

        String width = item.getParam("width");
        String height = item.getParam("height");
        // Both params must be non-empty to enter this branch; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException out of this method.
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            int widthValue = Integer.parseInt(width);
            int heightValue = Integer.parseInt(height);
            // Positive sizes are converted from px to dp and used for both the express view and
            // the image.
            if (widthValue > 0 && heightValue > 0) {
                builder.setExpressViewAcceptedSize(DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), widthValue),
                        DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), heightValue));
                builder.setImageAcceptedSize(DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), widthValue),
                        DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), heightValue));
            } else if (msgWidth != -1 && msgHeight != -1) {
                builder.setExpressViewAcceptedSize(DensityUtil.px2dip(NativeAdCache.getManager().getApplication(),
                        msgWidth), 0);//期望模板广告view的size,单位dp
                int w = DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), msgWidth);
                int h = (int) (DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), msgWidth) * 0.56) * 2 / 3;
                builder.setImageAcceptedSize(w, h);
            } else {
                // Last fallback: the full window width, with an image height of 0.57 of that
                // width. Example: 360 dp gives (int)(205.2) = 205.
                builder.setExpressViewAcceptedSize(DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), windowsWidth), 0);//期望模板广告view的size,单位dp
                builder.setImageAcceptedSize(DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), windowsWidth),
                        (int) (DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), windowsWidth) * 0.57));
            }
        } else if (msgWidth != -1 && msgHeight != -1) {
            builder.setExpressViewAcceptedSize(DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), msgWidth), 0);//期望模板广告view的size,单位dp
            int w = DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), msgWidth);
            int h = (int) (DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), msgWidth) * 0.56) * 2 / 3;
            builder.setImageAcceptedSize(w, h);
        } else {
            builder.setExpressViewAcceptedSize(DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), windowsWidth), 0);//期望模板广告view的size,单位dp
            builder.setImageAcceptedSize(DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), windowsWidth),
                    (int) (DensityUtil.px2dip(NativeAdCache.getManager().getApplication(), windowsWidth) * 0.57));
        }
        AdSlot adSlot = builder.build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      Msg load failed --- onError  code = " + code + "   message = " + message);
                item.onLoadFail2(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      Msg loaded --- oonNativeExpressAdLoad ");
                // As in the plaque listener, the item is marked before the empty check.
                item.markDataLoading();
                if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
                    item.onLoadFail2("", "Data list is null");
                    return;
                }

                final TTNativeExpressAd ad = ads.get(0);

                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      Msg clicked");
                        item.click();
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      Msg showed");
                        item.show();
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      Msg render failed,code="+i+",msg="+s);
                        item.onLoadFail2(String.valueOf(i), s);
                        // A render failure fails the load and drops the ad, so openMsg then has no
                        // ad to attach a dislike callback to.
                        msgAds.remove(item.getId());
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      Msg render success,width="
                                + v + ",height=" + v1+",heightpixs="+DensityUtil.dip2px(NativeAdCache.getManager().getApplication(),v1));
                        item.onLoadSuccess();
                        // The rendered height in dp is converted back to px and kept in
                        // maxMsgHeight; this single value, shared by all items, caps the layout
                        // height in openMsg.
                        maxMsgHeight = DensityUtil.dip2px(NativeAdCache.getManager().getApplication(),v1);
                        msgViews.put(item.getId(), view);
                    }
                });

                ad.render();        //调用render后，配置的模板广告开始渲染，开发者需等待render回调成功后才能展示view
                // The ad is kept for openMsg's dislike callback; the view itself arrives
                // separately in msgViews from onRenderSuccess.
                msgAds.put(item.getId(), ad);
            }
        });
    }

    /**
     * Rendered message views waiting for openMsg, which takes each one out when it opens it.
     */
    private SparseArray<View> msgViews = new SparseArray<>();
    /**
     * Height in px of the latest message render, or -1 before any render.
     */
    private int maxMsgHeight = -1;
    /**
     * Message ads keyed by item id, stored after render() is called and removed only on render
     * failure.
     */
    private SparseArray<TTNativeExpressAd> msgAds = new SparseArray<>();
    /**
     * Width and height (msgWidth, msgHeight) last applied by openMsg, -1 until then; later loadMsg
     * calls reuse them as the request size.
     */
    private int msgWidth = -1;
    private int msgHeight = -1;
    /**
     * Decides in openMsg whether the close button and logo are added.
     */
    private boolean closeButtonPending = true;
    /**
     * Inflated message root layouts currently attached, keyed by item id, so that closeMsg can
     * remove them.
     */
    private SparseArray<RelativeLayout> msgLayouts = new SparseArray<>();

    /**
     * Resets the item first, then detaches and forgets the root layout that openMsg attached.
     */
    public void closeMsg(AdItem item) {
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      Msg CloseMsg");
        item.resetStatus();
        ViewUtil.removeFromParent(msgLayouts.get(item.getId()));
        msgLayouts.remove(item.getId());
    }

    /********************************************************
     * open message
     */
    public void openMsg(AdItem item, AdViewHost adViewHost) {
        if (adViewHost == null || adViewHost.getActivity() == null) {
            Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      Msg open failed,adContainer is null");
            item.failOpen("", "adContainer is null");
            return;
        }
        // The dislike callback is attached only while the ad is still stored; when the ad is
        // missing, the view can still open below.
        TTNativeExpressAd ad = msgAds.get(item.getId());
        if (ad != null) {
            ad.setDislikeCallback(adViewHost.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                // 取消
                @Override
                public void onCancel() {
                    Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      Msg dislike cancel");
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    Log.i(HeadlineAdapter.TAG, "HeadlineExpress      Msg dislike selected :" + s);
                    closeMsg(item);
                }

                @Override
                public void onShow() {
                    item.show();
                }
            });
        }
        FrameLayout.LayoutParams vlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A non-empty width param replaces msgWidth: a positive value is used as px, and zero or a
        // negative value falls back to screenWidth. An empty param keeps the previous msgWidth,
        // which is -1 at first.
        String str = item.getParam("width");
        if (str.length() > 0) {
            msgWidth = Integer.parseInt(str) > 0 ? Integer.parseInt(str) : screenWidth;
        }
        vlp.width = msgWidth;
        str = item.getParam("height");
        if (str.length() > 0) {
            // A non-positive height falls back to 56% of the screen width. Example: a screenWidth
            // of 1080 gives 1080 * 56 / 100 = 604 px.
            msgHeight = Integer.parseInt(str) > 0 ? Integer.parseInt(str) : screenWidth * 56 / 100;
        }
        vlp.height = msgHeight;
        // Caps the layout at the last rendered height. Example: a requested 700 px with a 604 px
        // render gives a layout height of 604.
        if (maxMsgHeight != -1 && vlp.height >= maxMsgHeight) {
            vlp.height = maxMsgHeight;
        }
        //显示位置的参数
        int x = Integer.parseInt(item.getParam("x"));
        // x and y are parsed without a guard, so both params must hold integers; they become the
        // left and top margins. When both are -1 and no width or height has been set yet, the
        // layout switches to wrap-content.
        int y = Integer.parseInt(item.getParam("y"));
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      x=" + x + " y=" + y + " width" + msgWidth + " height=" + msgHeight);
        if (x == -1 && y == -1 && msgWidth == -1 && msgHeight == -1) {
            Log.e(HeadlineAdapter.TAG, "HeadlineExpress      No param of x,y,width,height");
            vlp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            vlp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        vlp.setMargins(x, y, -1, -1);
        // The view is taken out of msgViews before use, so each rendered view opens only once; a
        // second open fails with "Msg view is null" until a new load renders again.
        View view = msgViews.get(item.getId());
        msgViews.remove(item.getId());
        if (view != null) {
            // A fresh root is inflated on every open, and the ad view is centred inside its
            // fl_ad_container.
            RelativeLayout msgRoot = (RelativeLayout) LayoutInflater.from(NativeAdCache.getManager().getApplication()).inflate(R.layout.tt_native_m_msg, null);
            FrameLayout adContainer = msgRoot.findViewById(R.id.fl_ad_container);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(-1, -1, -1, -1);
            adContainer.setLayoutParams(lp);
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            adContainer.addView(view, lp1);
            // The close button and logo are added to every newly inflated layout.
            if (closeButtonPending) {
                // The close button sits at the top right and the logo at the bottom left; both are
                // 18 dp squares with 3 dp margins, and tapping close calls closeMsg.
                ImageView close = new ImageView(NativeAdCache.getManager().getApplication());
                close.setImageResource(R.drawable.tt_close);
                close.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(DensityUtil.dip2px(NativeAdCache.getManager().getApplication(), 18), DensityUtil.dip2px(NativeAdCache.getManager().getApplication(), 18));
                lp2.topMargin = DensityUtil.dip2px(NativeAdCache.getManager().getApplication(), 3);
                lp2.rightMargin = DensityUtil.dip2px(NativeAdCache.getManager().getApplication(), 3);
                lp2.gravity = Gravity.RIGHT | Gravity.TOP;
                adContainer.addView(close, lp2);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closeMsg(item);
                    }
                });
                ImageView logo = new ImageView(NativeAdCache.getManager().getApplication());
                logo.setImageResource(R.drawable.tt_logo);
                logo.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(DensityUtil.dip2px(NativeAdCache.getManager().getApplication(), 18), DensityUtil.dip2px(NativeAdCache.getManager().getApplication(), 18));
                lp3.topMargin = DensityUtil.dip2px(NativeAdCache.getManager().getApplication(), 3);
                lp3.rightMargin = DensityUtil.dip2px(NativeAdCache.getManager().getApplication(), 3);
                lp3.gravity = Gravity.LEFT | Gravity.BOTTOM;
                adContainer.addView(logo, lp3);
            }
            // The root is added to the host activity's content with the computed params, then
            // recorded so closeMsg can find it.
            adViewHost.getActivity().addContentView(msgRoot, vlp);
            item.onOpenSuccess();
            msgLayouts.put(item.getId(), msgRoot);
        } else {
            item.failOpen("", "Msg view is null");
        }
    }

    /**************************************************************
     * 关闭开屏广告
     *
     * @param item
     */
    public void closeSplash(AdItem item) {
        // Resets the item before HeadlineSplash2 closes its splash.
        item.resetStatus();
        HeadlineSplash2.getInstance().closeSplash(item);
    }

    public void openSplash(AdItem item, AdViewHost adViewHost) {
        if (adViewHost == null || adViewHost.getActivity() == null) {
            Log.i(HeadlineAdapter.TAG,  "HeadlineExpress   Splash open failed,adContainer is null");
            item.failOpen("", "adContainer is null");
            return;
        }

        final TTSplashAd ttSplashAd = splashAds.get(item.getId());
        if (ttSplashAd != null){
            // HeadlineSplash2 receives the host, the ad and the item together.
            HeadlineSplash2.getInstance().openSplashAd(adViewHost,ttSplashAd,item);
            // The ad is handed over once and then dropped, so each open needs a fresh load.
            splashAds.remove(item.getId());
        } else {
            item.failOpen("", "Splash data is null");
        }
    }

    public void releaseVideo(AdItem item) {

    }

    /*******************************************************************
     * 播放激励视频
     */
    public void openRewardVideo(final AdItem item, AdViewHost adViewHost) {
        // Without a loaded video, or without a host and activity, the call only logs and returns,
        // and the item is not notified.
        TTRewardVideoAd mttRewardVideoAd = rewardVideoAds.get(item.getId());
        if (mttRewardVideoAd == null) {
            Log.d(HeadlineAdapter.TAG, "HeadlineExpress      openVideo : mttRewardVideoAd == null  请先加载广告");
            return;
        }
        if (adViewHost == null || adViewHost.getActivity() == null) {
            Log.d(HeadlineAdapter.TAG, "HeadlineExpress      adContainer is null or activity is null");
            return;
        }
        Log.d(HeadlineAdapter.TAG, "HeadlineExpress      openVideo : showRewardVideoAd");
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                item.show();
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      Video : onAdShow");
                AdLogWriter.writeLog(item.getParams());
            }

            @Override
            public void onAdVideoBarClick() {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      type=" + mttRewardVideoAd.getInteractionType());
                // Interaction type 3 shows a short toast before the click is reported.
                if (mttRewardVideoAd.getInteractionType() == 3) {
                    Toast.makeText(NativeAdCache.getManager().getApplication(), "正在跳转...", Toast.LENGTH_SHORT).show();
                }
                item.click();
            }

            @Override
            public void onAdClose() {
                Log.e(HeadlineAdapter.TAG, "HeadlineExpress      onVideo close");
                // A close after completion or a verified reward counts as a successful open; any
                // other close fails. Either way the item is reset and its video dropped, so every
                // show needs a new load.
                if (rewardEarned) {
                    item.onOpenSuccess();
                    rewardEarned = false;
                }else{
                    item.failOpen("", "Video is not Reward");
                }
                item.resetStatus();
                rewardVideoAds.remove(item.getId());
            }

            @Override
            public void onVideoComplete() {
                // Completion alone is enough to mark the reward as earned.
                rewardEarned = true;
                Log.e(HeadlineAdapter.TAG, "HeadlineExpress      onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.e(HeadlineAdapter.TAG, "HeadlineExpress      onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      rewardVerify=" + rewardVerify + ",rewardAmount=" + rewardAmount + ",rewardName=" + rewardName);
                // Overwrites the flag, so whichever of onVideoComplete and onRewardVerify runs
                // last decides the outcome; a false verify after completion turns the close into a
                // failure.
                rewardEarned = rewardVerify;
                // reportReward is called whether or not the verify passed.
                item.reportReward();
            }

            @Override
            public void onSkippedVideo() {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      Skip video");
                // Skipping before any reward has been earned fails the open and shows a toast.
                if (!rewardEarned) {
                    item.failOpen("", "Video skip");
                    Toast.makeText(NativeAdCache.getManager().getApplication(), "视频跳过没有奖励哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress      下载暂停");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(HeadlineAdapter.TAG, "HeadlineExpress  " + appName + "下载失败,路径=" + fileName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.i(HeadlineAdapter.TAG, "HeadlineExpress    " + appName + "下载完成,路径=" + fileName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
        // Both listeners are set before the show call, so playback events go to the listeners
        // above.
        mttRewardVideoAd.showRewardVideoAd(adViewHost.getActivity());
    }

    /******************************************************************
     * 插屏
     */
    public void loadInterstitial(final AdItem item) {
        // Refreshes the screen size, which is only logged here, and requests a single interaction
        // express ad; PlaqueExpressLoadListener handles every result from this request.
        updateScreenSize();
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      loadIntersitial ----------- " + screenWidth);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.getCode())     //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)                      //请求广告数量为1到3条
                .setExpressViewAcceptedSize(300, 450)   //期望模板广告view的size,单位dp
                .build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(NativeAdCache.getManager().getApplication());
        mTTAdNative.loadInteractionExpressAd(adSlot, new PlaqueExpressLoadListener(this,item));
    }

    /*********************************************************************************************
     *               插屏
     *********************************************************************************************/
    /**
     * 插屏的广告回调
     */
    static class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
        /**
         * The AdItem this listener reports to; nimg is the owning instance, whose interstitialAds,
         * loadedFlags and openInterstitial it uses.
         */
        private AdItem item;
        HeadlineExpressAds nimg;

        public ExpressLoadListener(HeadlineExpressAds _this, AdItem item) {
            this.item = item;
            nimg = _this;
        }


        @Override
        public void onError(int code, String message) {
            Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      loadInterstitial  onError   code = " + code + "   message = " + message);
            // Load errors go through onLoadFail, while render errors below go through onLoadFail2.
            item.onLoadFail(String.valueOf(code), message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            Log.i(HeadlineAdapter.TAG,  "HeadlineExpress      loadInterstitial  onNativeExpressAdLoad");
            // Only a null or empty list fails here; unlike the plaque listener, markDataLoading
            // comes after this check.
            if (ads == null || ads.size() == 0) {
                item.onLoadFail("", "Data list is null");
                return;
            }
            item.markDataLoading();
            TTNativeExpressAd expressAd = ads.get(0);
            expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {
                    Log.i(HeadlineAdapter.TAG, "HeadlineExpress  onAdClicked ---  type = " + type);
                }

                @Override
                public void onAdShow(View view, int type) {
                    Log.i(HeadlineAdapter.TAG,  "HeadlineExpress  onAdShow ---  type = " + type);

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.i(HeadlineAdapter.TAG,  "HeadlineExpress           onRenderFail   code = " + code + "   msg = " + msg);
                    item.onLoadFail2(String.valueOf(code), msg);
                    // A render failure clears both the stored ad and the flag for the item.
                    nimg.interstitialAds.remove(item.getId());
                    nimg.loadedFlags.remove(item.getId());
                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    Log.i(HeadlineAdapter.TAG,  "HeadlineExpress           onRenderSuccess   width = " + width + "   height = " + height);
                    // As in the banner guard, a render for an item already back to idle (closed)
                    // is dropped.
                    if (item.getStatus() == AdItem.STATUS_IDLE) {
                        return;
                    }

                    nimg.interstitialAds.put(item.getId(), expressAd);
                    item.onLoadSuccess();
                    // If an entry already exists for the item, openInterstitial is called straight
                    // away with no host; otherwise true is stored for it.
                    if (nimg.loadedFlags.get(item.getId()) != null) {
                        nimg.openInterstitial(item, null);
                    } else {
                        nimg.loadedFlags.put(item.getId(), true);
                    }

                }

            });
            expressAd.render();
        }
    }

    /**
     * A Boolean per item id. The plaque path stores FALSE on render and TRUE on show and reads it
     * on dismiss; ExpressLoadListener stores true on render and checks only whether an entry
     * exists.
     */
    SparseArray<Boolean> loadedFlags = new SparseArray<Boolean>();

    public void openInterstitial(AdItem item, AdViewHost adViewHost) {
        Log.i(HeadlineAdapter.TAG, "HeadlineExpress      openIntersitial --- ");
        // An ad is present here only after a render that succeeded while the item was loading.
        TTNativeExpressAd expressAd = interstitialAds.get(item.getId());
        if (expressAd == null) {
            item.failOpen("", "expressAd is null");
            return;
        }
        // The ad is checked before the host, so a missing ad is reported even when there is no
        // host.
        if (adViewHost == null || adViewHost.getActivity() == null) {
            item.failOpen("", "container is null or activity is null");
            return;
        }
        // The ad is shown first and the dislike callback is set afterwards; choosing a reason goes
        // through closeInterstitial.
        expressAd.showInteractionExpressAd(adViewHost.getActivity());
        expressAd.setDislikeCallback(adViewHost.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                item.show();
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                closeInterstitial(item);
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
