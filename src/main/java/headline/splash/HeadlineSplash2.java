/*
 * Shows a TTAdSdk splash ad inside a layout laid over the current activity, reached by two paths.
 * openSplash reuses or inflates the layout, shows a placeholder view, initializes the SDK and
 * requests an ad; loadSplashAd2's listener then hands the result to showSplashAd. openSplashAd
 * instead takes an already loaded TTSplashAd with its AdItem and attaches the layout through an
 * AdViewHost. The callbacks share the fields ad, splashLayout, splashContainer and adShown.
 * Teardown runs on the UI thread through clearSplash (current layout) or closeSplash (layout
 * looked up by AdItem id), reporting open success only if a show was seen.
 */
package headline.splash;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.NativeAdCache;
import com.brilavan.core.common.utils.ThreadHelper;
import com.brilavan.core.kinetic.config.SplashConfig;
import com.brilavan.mediation.ad.headline.R;

public class HeadlineSplash2 {

    /**
     * Set by every constructor call, so getInstance returns the most recently constructed object,
     * creating one lazily when none exists.
     */
    private static HeadlineSplash2 instance = null;
    /**
     * Null on the openSplash path; callbacks then report through the static AdItem.trackEvent with
     * adId instead of through an item.
     */
    private AdItem ad = null;
    private RelativeLayout splashLayout = null;
    public boolean splashing = false;
    private FrameLayout splashContainer;
    /**
     * Holds the position id given to openSplash, not its adId argument, and serves as the tracking
     * id when ad is null.
     */
    private String adId = "";
    /**
     * Becomes true only in onAdShow; it gates the 6-second fallback close and whether teardown
     * reports onOpenSuccess.
     */
    private boolean adShown = false;
    /**
     * Filled only by openSplashAd and emptied by closeSplash, keyed by AdItem id, so a close still
     * finds its layout after splashLayout has been replaced.
     */
    private SparseArray<ViewGroup> rootViews = new SparseArray<>();

    public HeadlineSplash2() {
        instance = this;
    }

    public static HeadlineSplash2 getInstance() {
        if (null == instance) {
            new HeadlineSplash2();
        }
        return instance;
    }

    private void showSplashAd(TTSplashAd ttSplashAd) {
        // With no ad or no layout there is nothing to show, so the overlay is torn down instead of
        // being left over the activity.
        if (ttSplashAd == null || splashLayout == null) {
            Log.i(HeadlineAdapter.TAG, "HeadlineSplash addSplashAD:" + (ttSplashAd == null) + (splashLayout == null));
            clearSplash();
            return;
        }
        //获取SplashView
        View view = ttSplashAd.getSplashView();
        //把SplashView 添加到ViewGroup中
        splashContainer.removeAllViews();
        splashContainer.addView(view);
        //广告生命周期回调
        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.i(HeadlineAdapter.TAG, "HeadlineSplash onAdClicked");
                if (ad != null) {
                    ad.click();
                } else {
                    AdItem.trackEvent("headline", AdItem.AdStatus.CLICKED, adId);
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.i(HeadlineAdapter.TAG, "HeadlineSplash onAdShow");
                adShown = true;
                if (ad != null) {
                    ad.show();
                    // 做一下闪屏未正常关闭的保护
                    ThreadHelper.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adShown) {
                                Log.i(HeadlineAdapter.TAG, "HeadlineSplash 闪屏未正常关闭");
                                closeSplash(ad);
                            }
                        }
                    }, 6000L);
                } else {
                    AdItem.trackEvent("headline", AdItem.AdStatus.SHOW, adId);
                }
            }

            @Override
            public void onAdSkip() {
                Log.i(HeadlineAdapter.TAG, "HeadlineSplash onAdSkip");
                // Skip and time-over are handled the same way: with an item the splash closes
                // through its rootViews entry, otherwise the current layout is cleared.
                if (ad != null) {
                    ad.onOpenSuccess();
                    closeSplash(ad);
                } else
                    clearSplash();
            }

            @Override
            public void onAdTimeOver() {
                Log.i(HeadlineAdapter.TAG, "HeadlineSplash onAdTimeOver");
                if (ad != null) {
                    ad.onOpenSuccess();
                    closeSplash(ad);
                } else
                    clearSplash();
            }
        });
    }

    private void loadSplashAd2(String codeId, final Activity activity) {
        //设置广告参数
        int orientation = activity.getResources().getConfiguration().orientation;
        // Deep links are allowed; orientation and accepted image size follow the activity's
        // configuration.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true);
        // Landscape requests HORIZONTAL at 1920×1080; portrait or an undefined orientation falls
        // to VERTICAL at 1080×1920.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            builder.setOrientation(TTAdConstant.HORIZONTAL)
                    //1920*1080
                    .setImageAcceptedSize(1920, 1080);
        } else {
            builder.setOrientation(TTAdConstant.VERTICAL)
                    //1080*1920
                    .setImageAcceptedSize(1080, 1920);
        }

        AdSlot adSlot = builder.build();
        Log.i(HeadlineAdapter.TAG, "HeadlineSplash 开始请求开屏广告");
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        //加载开屏广告，超时 5000 毫秒
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(HeadlineAdapter.TAG, "HeadlineSplash message=" + message + "," + "code=" + code);
                // Load failures are tracked here only when no AdItem is present; either way the
                // overlay is removed.
                if (ad == null)
                    AdItem.trackEvent("headline", AdItem.AdStatus.LOADFAIL, adId);
                clearSplash();
            }

            @Override
            public void onTimeout() {
                if (ad == null)
                    AdItem.trackEvent("headline", AdItem.AdStatus.LOADFAIL, adId);
                Log.i(HeadlineAdapter.TAG, "HeadlineSplash 开屏广告加载超时");
                clearSplash();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.i(HeadlineAdapter.TAG, "HeadlineSplash 开屏广告请求成功");
                // The parameter named ad hides the field, so the field must be reached through
                // HeadlineSplash2.this.
                if (HeadlineSplash2.this.ad == null)
                    AdItem.trackEvent("headline", AdItem.AdStatus.LOADDATA, adId);
                showSplashAd(ad);
            }
        }, 5000);
    }

    /**
     * Any layout from an earlier splash is detached and its item's status reset before the new
     * item takes over the shared fields.
     */
    void openSplashAd(AdViewHost viewHost, TTSplashAd ttSplashAd, AdItem adItem) {
        if (splashLayout != null) {
            ViewGroup parent = (ViewGroup) splashLayout.getParent();
            if (null != parent) {
                parent.removeView(splashLayout);
            }
            splashLayout = null;
            if (ad != null) {
                ad.resetStatus();
            }
        }
        splashing = true;
        Log.i(HeadlineAdapter.TAG, "HeadlineSplash openSplash - ad&param");
        ad = adItem;
        adShown = false;
        // Inflated with the application context and placed by viewHost.onAdAction, not into the
        // "splash" ad container that openSplash uses.
        splashLayout = (RelativeLayout) View.inflate(NativeAdCache.getManager().getApplication(),
                R.layout.activity_splash_headline, null);
        viewHost.onAdAction(splashLayout, "splash");
        splashContainer = (FrameLayout) splashLayout.findViewById(R.id.splash_container);
        splashLayout.setVisibility(View.VISIBLE);
        splashContainer.setVisibility(View.VISIBLE);
        // adItem must be non-null here because its id keys the layout for closeSplash.
        rootViews.put(adItem.getId(), splashLayout);
        showSplashAd(ttSplashAd);
    }

    /**
     * Removes only the layout stored under this item's id; if no entry exists, just the flags and
     * the item's status change.
     */
    public void closeSplash(final AdItem item) {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup mRootView = rootViews.get(item.getId());
                Log.i(HeadlineAdapter.TAG, "HeadlineSplash mRootView为空" + (mRootView == null));
                if (mRootView != null) {
                    ViewGroup viewGroup = (ViewGroup) mRootView.getParent();
                    if (null != viewGroup) {
                        viewGroup.removeView(mRootView);
                    }
                    rootViews.remove(item.getId());
                }
                splashing = false;
                if (item != null) {
                    // Open success is reported only when onAdShow fired, so a splash that never
                    // displayed is only reset.
                    if (adShown)
                        item.onOpenSuccess();
                    item.resetStatus();
                }
                adShown = false;
            }
        });
    }

    /**
     * The key is only written to the log, masked; posId selects the ad slot and adId goes to the
     * SDK initializer.
     */
    public void openSplash(String posId, String adId, String key) {
        Log.i(HeadlineAdapter.TAG, "HeadlineSplash openSplash - id = " + posId + " appId = " + adId + "  appKey = ***");
        this.adId = posId;
        // Clearing ad sends every later callback down the trackEvent branches.
        ad = null;
        splashing = true;
        adShown = false;
        // Reuses a splash layout already in the current activity. Otherwise a new one is inflated
        // and added to the "splash" container, filling it in both dimensions.
        splashLayout = (RelativeLayout) NativeAdCache.getManager().getCurrentActivity().findViewById(R.id.headline_splash_layout);
        if (splashLayout == null) {
            splashLayout = (RelativeLayout) View.inflate(NativeAdCache.getManager().getCurrentActivity(),
                    R.layout.activity_splash_headline, null);
            NativeAdCache.getManager().getAdContainer("splash").addView(splashLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        splashContainer = (FrameLayout) splashLayout.findViewById(R.id.splash_container);
        // A placeholder splash view fills the container while the request is pending; showSplashAd
        // removes it once an ad arrives.
        splashContainer.addView(SplashConfig.getInstance()
                .createSplashView(NativeAdCache.getManager().getCurrentActivity(), false));
        splashContainer.setVisibility(View.VISIBLE);
        splashLayout.setVisibility(View.VISIBLE);
        //初始化sdk
        AdSdkInitializer.getInstance().init(adId);
        Log.i(HeadlineAdapter.TAG, "HeadlineSplash HeadLineSplashActivity00000000000");
        //创建开屏广告请求参数AdSlot并请求
        loadSplashAd2(posId, NativeAdCache.getManager().getCurrentActivity());
    }

    /**
     * Removes whatever layout splashLayout currently points to, but leaves rootViews entries from
     * openSplashAd in place.
     */
    public void clearSplash() {
        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (splashLayout != null) {
                    ViewGroup viewGroup = (ViewGroup) splashLayout.getParent();
                    if (null != viewGroup) {
                        viewGroup.removeView(splashLayout);
                    }
                    splashLayout = null;
                }
                splashing = false;
                // The same rule as closeSplash: report success only after a show, then reset the
                // item.
                if (ad != null) {
                    if (adShown)
                        ad.onOpenSuccess();
                    ad.resetStatus();
                }
                adShown = false;
            }
        });
    }
}
