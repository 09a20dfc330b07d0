/*
 * Loads and shows full-screen video ads, keeping one loaded ad for each AdItem id. loadVideo
 * requests an ad sized to the screen in the current orientation, stores it under the item's id,
 * and reports success only after the SDK says the video is cached. showVideo looks the ad up,
 * connects its lifecycle callbacks to the AdItem and shows it in the host activity. Closing the ad
 * reports a successful open and removes it from the cache, so that id must be loaded again before
 * it can be shown again.
 */
package headline.splash;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.NativeAdCache;
import com.brilavan.core.common.utils.ScreenSize;
import com.brilavan.core.common.utils.ScreenUtils;

public class HeadlineVideoAd {

    /**
     * Keyed by AdItem id; a new load for the same id replaces the earlier ad.
     */
    private SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<>();
    private int screenHeight, screenWidth;

    public HeadlineVideoAd() {
    }

    /**
     * 初始化屏幕宽度、高度
     */
    public void initScreenSize(Activity mActivity) {
        // The size always comes from the Application; the activity argument is not used.
        ScreenSize metrics = ScreenUtils.getScreenSize(NativeAdCache.getManager().getApplication());
        screenWidth = metrics.getWidth();
        screenHeight = metrics.getHeight();
    }

    public void onPrepare(AdItem adParam) {

    }

    public void showVideo(final AdItem adParam, AdViewHost adBase) {
        // A missing ad only logs and returns, without notifying adParam.
        TTFullScreenVideoAd mttFullVideoAd = adCache.get(adParam.getId());
        if (null == mttFullVideoAd) {
            Log.d(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  openPlaqueVideo : TTFullScreenVideoAd == null  请先加载广告");
            return;
        }
        if (null == adBase || null == adBase.getActivity()) {
            Log.d(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  adContainer is null or activity is null");
            return;
        }
        mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                adParam.show();
            }

            @Override
            public void onAdVideoBarClick() {
                Toast.makeText(NativeAdCache.getManager().getApplication(), "开始下载...", Toast.LENGTH_SHORT).show();
                adParam.click();
            }

            // Closing counts as a successful open, and removing the cache entry means the id needs
            // a new loadVideo before the next show.
            @Override
            public void onAdClose() {
                Log.e(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  onAdClose");
                adParam.onOpenSuccess();
                adParam.resetStatus();
                adCache.remove(adParam.getId());
            }

            @Override
            public void onVideoComplete() {
                Log.e(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  onVideoComplete");
            }

            @Override
            public void onSkippedVideo() {
                Log.e(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  onSkippedVideo");
            }
        });
        mttFullVideoAd.showFullScreenVideoAd(adBase.getActivity());
    }

    public void loadVideo(final AdItem adParam) {
        // 初始化屏幕宽度、高度
        initScreenSize(NativeAdCache.getManager().currentActivity());
        Log.i(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  NativeInterstitial    adParam.getId:" + adParam.getId());
        // Read from the Application configuration. Landscape maps to HORIZONTAL, and any other
        // value, including undefined, maps to VERTICAL.
        int orientation = NativeAdCache.getManager().getApplication().getResources().getConfiguration().orientation;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adParam.getCode())
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setExpressViewAcceptedSize(500, 500)
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(orientation == Configuration.ORIENTATION_LANDSCAPE ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL)
                .build();
        TTAdSdk.getAdManager().createAdNative(NativeAdCache.getManager().getApplication()).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.e(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  errorCode" + errorCode + "loadVideo : onError" + errorInfo);
                adParam.onLoadFail2(String.valueOf(errorCode), errorInfo);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // Load success is not reported here; adParam.onLoadSuccess waits for the
                // video-cached callback.
                adParam.markDataLoading();
                Log.e(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  loadInterstitial : onIsReady");
                adCache.put(adParam.getId(), ttFullScreenVideoAd);
            }

            // This callback without an argument does nothing; success is reported by the overload
            // that receives the ad.
            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.e(HeadlineAdapter.TAG, "HeadlinePlaqueVideo  loadInterstitial : onFullScreenVideoCached 有参数");
                adParam.onLoadSuccess();
            }
        });
    }
}
