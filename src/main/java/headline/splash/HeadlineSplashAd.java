/*
 * Shows a full-screen native splash ad by loading one feed ad from the ad SDK, downloading its
 * first picture and drawing it over a placeholder splash view, then giving the layout to the SDK
 * to track clicks and impressions. A countdown view ends the splash: when it finishes or is
 * tapped, finish reports success or failure to the current AdItem, or records a tracking event
 * when there is none, and reset removes the layout. splashContainer also marks a splash as in
 * progress, so no new splash starts until reset clears it. Callers use show to load and render, or
 * showWithAd to render an ad and bitmap they already loaded.
 */
package headline.splash;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.HeadlineNativeAD.TTCountDownView;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.NativeAdCache;
import com.brilavan.core.common.bitmap.BitmapLoader;
import com.brilavan.core.common.toast.ViewUtil;
import com.brilavan.core.kinetic.config.SplashConfig;
import com.brilavan.mediation.ad.headline.R;

import java.util.List;

public class HeadlineSplashAd {
    private String codeId;
    private TTCountDownView countDownView = null;
    private RelativeLayout splashContainer;
    private RelativeLayout backgroundLayout;
    private ImageView landscapeImage, verticalImage, checkImmediatelyImage, appIconView, adPictureView, adLogoView;
    private TextView appNameView;
    /**
     * Captured once in initView; it sets both the image size requested from the SDK and which
     * image view renderAd uses.
     */
    private boolean isPortrait;
    /**
     * Null on the show path, where events go through the static AdItem.trackEvent instead; set
     * only by showWithAd.
     */
    private AdItem adCallback = null;
    /**
     * Becomes true on the SDK's first impression callback; a countdown tap passes it to finish, so
     * tapping before an impression counts as a failed open.
     */
    public boolean showing = false;
    /**
     * Holds the most recently constructed object, because the constructor overwrites it.
     */
    private static HeadlineSplashAd instance;

    public HeadlineSplashAd() {
        instance = this;
    }

    private Bitmap getAppIcon(Activity activity) {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        Drawable drawable = packageManager.getApplicationIcon(applicationInfo);
        // Icons that are not BitmapDrawables (such as adaptive icons from API 26) are drawn onto a
        // bitmap of their intrinsic size.
        if (!(drawable instanceof BitmapDrawable)) {
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
        return ((BitmapDrawable) drawable).getBitmap();
    }

    private void bindCountDownClick() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ending by tap is a success only if onAdShow2 has already run for this splash.
                finish(showing);
            }
        });
    }

    private void loadSplashImage(final Activity activity, final TTNativeAd ad) {
        Log.i(HeadlineAdapter.TAG, "HeadlineNativeSplash 开始加载图片");
        // Only the first image is used; onFeedAdLoad has already checked that the list is
        // non-empty and that its first URL is non-null.
        BitmapLoader.shared().loadBitmap(activity, ad.getImageList().get(0).getImageUrl(), new BitmapLoader.LoadCallback() {
            @Override
            public void onBitmapLoaded(String url, Bitmap bitmap) {
                renderAd(activity, ad, bitmap);
                Log.i(HeadlineAdapter.TAG, "HeadlineNativeSplash 加载图片成功");
            }

            @Override
            public void onLoadFail(String url, String error) {
                Log.e(HeadlineAdapter.TAG, "HeadlineNativeSplash Ad picture is null");
                // A failed download is reported as a failed open, and the layout is removed.
                finish(false);
            }
        });
    }

    private void renderAd(final Activity activity, final TTNativeAd ad, Bitmap bitmap) {
        // If reset removed the layout before the bitmap arrived, nothing is drawn.
        if (splashContainer == null) {
            return;
        }
        // initView already started the timers while the countdown was hidden; they are started
        // again here once the picture is ready.
        countDownView.startAdTimers();
        countDownView.bringToFront();
        // A square or wide picture on a portrait screen is letterboxed over a splash background
        // together with the app icon and name; any other case fills the landscape image view.
        if (isPortrait && (bitmap.getHeight() <= bitmap.getWidth())) {
            splashContainer.setBackgroundResource(activity.getResources().getIdentifier("vigame_splash_bg", "drawable", activity.getPackageName()));
            WindowManager wm = (WindowManager) activity.getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels * 9 / 10;
            // The height keeps the bitmap's aspect ratio, and multiplying before dividing keeps
            // integer precision. For a 1080-pixel-wide screen and a 1280x720 bitmap, width is 972
            // and height is 720*972/1280 = 546.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, bitmap.getHeight() * width / bitmap.getWidth());
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalImage.setLayoutParams(lp);
            verticalImage.setImageBitmap(bitmap);
            checkImmediatelyImage.setVisibility(View.VISIBLE);
            appIconView.setImageBitmap(getAppIcon(activity));
            appNameView.setText(getAppName(activity));
        } else {
            landscapeImage.setImageBitmap(bitmap);
        }
        // The placeholder is hidden, and the ad logo, picture and countdown become visible at the
        // same moment.
        backgroundLayout.setVisibility(View.INVISIBLE);
        adLogoView.setVisibility(View.VISIBLE);
        adPictureView.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.VISIBLE);
        // The whole container is passed as both the container and the clickable view, so a tap
        // anywhere counts as an ad click. The callbacks read adCallback when they fire, not when
        // they are registered.
        ad.registerViewForInteraction(splashContainer, splashContainer, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad2) {
                onAdClick(adCallback);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad2) {
                onAdClick(adCallback);
            }

            @Override
            public void onAdShow(TTNativeAd ad2) {
                onAdShow2(adCallback);
                Log.i(HeadlineAdapter.TAG, "HeadlineNativeSplash 展示成功");
            }
        });
    }

    private void loadFeedAd2(final Activity activity, final String codeId) {
        // The requested image size follows the orientation: 1080x1920 in portrait and 1920x1080 in
        // landscape. Exactly one ad is requested.
        AdSlot.Builder builder = isPortrait ? new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920) :
                new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1920, 1080);//上面设置的图片是广告图的尺寸

        AdSlot adSlot = builder
                .setAdCount(1)
                .build();
        // Stored so that later tracking events from finish, onAdClick and onAdShow2 carry this
        // code.
        this.codeId = codeId;
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(HeadlineAdapter.TAG, "HeadlineNativeSplash load natvie splash Ad error.Msg=" + message);
                finish(false);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // LOADDATA is tracked on every load callback, including an empty result.
                AdItem.trackEvent("headline", AdItem.AdStatus.LOADDATA, codeId);
                if (list != null && !list.isEmpty() && list.get(0) != null) {
                    Log.i(HeadlineAdapter.TAG, "HeadlineNativeSplash natvie splash Ad load success");
                    TTNativeAd ad = list.get(0);
                    if (ad.getImageList() != null && ad.getImageList().size() > 0) {
                        TTImage image = ad.getImageList().get(0);

                        if (image.getImageUrl() != null) {
                            loadSplashImage(activity, ad);
                            // LOADSUCC is tracked only when there is no AdItem. It is recorded as
                            // soon as the image download starts, before that download has
                            // succeeded.
                            if (adCallback == null) {
                                AdItem.trackEvent("headline", AdItem.AdStatus.LOADSUCC, codeId);
                            }
                        }
                    }
                } else {
                    Log.e(HeadlineAdapter.TAG, "HeadlineNativeSplash Ad data is null");
                    finish(false);
                }
            }
        });
    }

    /**
     * Routes a click to the AdItem when one is set; otherwise records a CLICKED event under
     * codeId.
     */
    private void onAdClick(AdItem adStat) {
        Log.d(HeadlineAdapter.TAG, "HeadlineNativeSplash clickedAD");
        if (adStat != null) {
            adStat.click();
        } else {
            AdItem.trackEvent("headline", AdItem.AdStatus.CLICKED, codeId);
        }
    }

    /**
     * With an AdItem, it reports success or failure and then resets the item's status; without
     * one, it tracks LOADFAIL whatever isSuc is. In both cases reset then detaches the layout.
     */
    private void finish(boolean isSuc) {
        if (adCallback != null) {
            if (isSuc) {
                adCallback.onOpenSuccess();
            } else {
                adCallback.failOpen("", "");
            }
            adCallback.resetStatus();
        } else {
            AdItem.trackEvent("headline", AdItem.AdStatus.LOADFAIL, codeId);
        }
        reset();
    }

    /**
     * Returns false and does nothing if a splash layout already exists. Otherwise it inflates the
     * layout, attaches it through the host's onAdAction or at full size into the cached "splash"
     * container, and wires the countdown.
     */
    private boolean initView(Activity activity, AdViewHost adBase) {
        if (splashContainer != null) {
            return false;
        }
        isPortrait = ViewUtil.isPortrait(activity);
        splashContainer = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.tt_native_splash, null);
        if (adBase != null) {
            adBase.onAdAction(splashContainer, "splash");
        } else {
            ViewGroup contentLayout = NativeAdCache.getManager().getContainerLayout("splash");
            contentLayout.addView(splashContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        backgroundLayout = (RelativeLayout) splashContainer.findViewById(R.id.tt_native_splash_bg);
        // The placeholder is built with the cache's current activity, not the activity passed in.
        backgroundLayout.addView(SplashConfig.getInstance().createSplashView(NativeAdCache.getManager().currentActivity(), false));
        adPictureView = (ImageView) splashContainer.findViewById(R.id.iv_ad_picture);
        adLogoView = (ImageView) splashContainer.findViewById(R.id.iv_ad_logo);
        countDownView = (TTCountDownView) splashContainer.findViewById(R.id.countDownView);
        landscapeImage = (ImageView) splashContainer.findViewById(R.id.img_landscape_big);
        verticalImage = (ImageView) splashContainer.findViewById(R.id.img_vertical_big);
        checkImmediatelyImage = (ImageView) splashContainer.findViewById(R.id.img_check_immediately);
        appIconView = (ImageView) splashContainer.findViewById(R.id.img_app_icon);
        appNameView = (TextView) splashContainer.findViewById(R.id.tv_app_name);
        countDownView.setCountDownTimerListener(new TTCountDownView.CountDownTimerListener() {
            @Override
            public void onCountDownFinish() {
                Log.d(HeadlineAdapter.TAG, "HeadlineNativeSplash Countdown time finish");
                // The countdown running out counts as a successful open.
                finish(true);
            }

            @Override
            public void onCountDownStart() {
                Log.d(HeadlineAdapter.TAG, "HeadlineNativeSplash Start time Count");
            }
        });
        bindCountDownClick();
        countDownView.startAdTimers();
        countDownView.bringToFront();
        // The countdown, logo and picture stay hidden until renderAd has a bitmap to show.
        countDownView.setVisibility(View.INVISIBLE);
        adLogoView.setVisibility(View.INVISIBLE);
        adPictureView.setVisibility(View.INVISIBLE);
        return true;
    }

    /**
     * A null or empty value for either id ends the splash through finish(false), which removes the
     * layout, and returns false.
     */
    private boolean checkParams(String codeId, String appId) {
        if (codeId == null || codeId.length() == 0 || appId == null || appId.length() == 0) {
            finish(false);
            return false;
        }
        return true;
    }

    private String getAppName(Activity activity) {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = activity.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }

        return packageManager.getApplicationLabel(applicationInfo).toString();
    }

    private void onAdShow2(AdItem adStat) {
        Log.d(HeadlineAdapter.TAG, "HeadlineNativeSplash showAD");
        showing = true;
        if (adStat != null) {
            adStat.show();
        } else {
            AdItem.trackEvent("headline", AdItem.AdStatus.SHOW, codeId);
        }
    }

    /**
     * Creates the object lazily; the constructor itself stores it in instance.
     */
    public static HeadlineSplashAd getInstance() {
        if (instance == null) {
            new HeadlineSplashAd();
        }
        return instance;
    }

    /**
     * Renders an ad and bitmap the caller already loaded. adCallback is set before renderAd so the
     * SDK callbacks report to this AdItem. If a splash is already in progress, the item is told
     * the open failed and its status is reset.
     */
    void showWithAd(AdViewHost adBase, TTNativeAd ad, AdItem adStat, Bitmap bitmap) {
        if (initView(adBase.getActivity(), adBase)) {
            showing = false;
            adCallback = adStat;
            renderAd(adBase.getActivity(), ad, bitmap);
        } else {
            adStat.failOpen("", "init ui failed");
            adStat.resetStatus();
        }
    }

    /**
     * Loads from scratch for the cache's current activity, and does nothing if a splash is already
     * in progress.
     */
    public void show(String codeId, String appId, String code) {
        Log.i("SHLog", "头条开屏");
        if (initView(NativeAdCache.getManager().currentActivity(), null)) {
            showing = false;
            Log.i(HeadlineAdapter.TAG, "HeadlineNativeSplash appId=" + appId + " codeId=" + codeId);
            if (!checkParams(codeId, appId)) {
                if (adCallback != null) {
                    adCallback.failOpen("", "AppId or code is empty");
                    adCallback.resetStatus();
                }
                return;
            }
            // The SDK is initialised with appId before the load request.
            AdSdkInitializer.getInstance().init(appId);
            loadFeedAd2(NativeAdCache.getManager().currentActivity(), codeId);
        }
    }

    /**
     * Clearing splashContainer is what allows the next initView to build a new layout.
     */
    public void reset() {
        showing = false;
        adCallback = null;
        ViewUtil.removeView(splashContainer);
        splashContainer = null;
    }
}
