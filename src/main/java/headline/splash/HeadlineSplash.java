/*
 * Shows a full-screen splash built from a feed ad. loadSplash stores the AdItem and downloads the
 * ad's first image. When the download finishes, showSplashView inflates and attaches the layout
 * and wires the countdown, and renderAd puts the image in and registers the layout for ad clicks
 * and impressions. The splash closes when the countdown finishes or its view is clicked.
 * closeSplash reports the result, removes the layout and clears rootLayout. One shared instance
 * holds the views, the listener and the showing flag across these steps.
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

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.HeadlineNativeAD.TTCountDownView;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.nat.NativeBannerAd;
import com.brilavan.core.common.bitmap.BitmapLoader;
import com.brilavan.core.common.toast.ViewUtil;
import com.brilavan.mediation.ad.headline.R;

/**
 * 今日头条开屏广告
 * 使用TTFeedAd原生信息流广告拟声调用开屏
 */
public class HeadlineSplash {
    private boolean loading;
    /**
     * Set from the orientation when the view is shown. When true and the image is not taller than
     * wide, renderAd uses the centred image with app icon and name.
     */
    private boolean showAppInfo;
    private TTCountDownView countDownView = null;
    private String adCode;

    /**
     * Assigned in the constructor, so each new HeadlineSplash replaces the shared instance.
     */
    private static HeadlineSplash instance;
    /**
     * True only after the ad's show callback fires. closeSplash reads it on a countdown click to
     * choose between success and failure.
     */
    public boolean showing = false;

    private RelativeLayout rootLayout;
    private ImageView landscapeImage;

    private RelativeLayout splashBgLayout;
    private ImageView verticalImage;
    private ImageView checkImage;
    private ImageView appIconImage;
    private TextView appNameText;

    /**
     * Receives every show, click and open-result report. When null, reports go to the static
     * trackEvent instead.
     */
    private AdItem adListener = null;
    /**
     * 仅通过getInstance()获取对象，不可new 对象
     */
    public HeadlineSplash(){
        instance = this;
    }
    /**
     * The constructor stores itself in instance, so the new object need not be kept here.
     */
    public static HeadlineSplash getInstance() {
        if(instance == null){
            new HeadlineSplash();
        }
        return instance;
    }

    /**
     * Reads the label from the ApplicationInfo of this activity's own package.
     */
    private String getAppName(Activity self){
        PackageManager manager = null;
        ApplicationInfo info = null;
        try {
            manager = self.getPackageManager();
            info = manager.getApplicationInfo(self.getPackageName(), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        }
        return manager.getApplicationLabel(info).toString();

    }
    private Bitmap getAppIconBitmap(Activity self){
        PackageManager manager = null;
        ApplicationInfo info = null;
        try {
            manager = self.getPackageManager();
            info = manager.getApplicationInfo(self.getPackageName(), 0);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
        }
        Drawable drawable = manager.getApplicationIcon(info);
        // Icons that are not BitmapDrawables (such as adaptive icons from API 26) are drawn at
        // intrinsic size onto a new ARGB_8888 bitmap.
        if (!(drawable instanceof BitmapDrawable)) {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds cover the whole canvas so the drawable fills the bitmap. A 192x192 intrinsic
            // icon gives a 192x192 bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return ((BitmapDrawable) drawable).getBitmap();
        }
    }

    private void bindClickListener() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes showing, so a click before the impression is reported reaches the
                // listener as failOpen rather than onOpenSuccess.
                closeSplash(showing);
            }
        });
    }

    /**
     * 根据传过来的数据信息，刷新View
     *
     * @param ad TTFeedAd
     */
    private void renderAd(final Activity self, final TTFeedAd ad, Bitmap bitmap) {
        // rootLayout is null when no view was inflated or closeSplash already ran, so there is
        // nothing to fill.
        if (rootLayout == null) {
            return;
        }

        countDownView.startAdTimers();
        countDownView.bringToFront();
        //竖屏显示图片的处理
        if (showAppInfo && !(bitmap.getHeight() > bitmap.getWidth())) {
            // The background drawable is found by name in the app's package at runtime, not
            // through R.
            rootLayout.setBackgroundResource(self.getResources().getIdentifier("vigame_splash_bg", "drawable", self.getPackageName()));
            WindowManager wm = self.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // The image takes 90% of screen width and keeps the bitmap's aspect ratio. Width 1080
            // and a 1280x720 bitmap give 972 wide and 720*972/1280 = 546 high after integer
            // division.
            int imageWidth = outMetrics.widthPixels * 9 / 10;
            int imageHeight = bitmap.getHeight() * imageWidth / bitmap.getWidth();
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
            imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalImage.setLayoutParams(imageParams);
            verticalImage.setImageBitmap(bitmap);
            checkImage.setVisibility(View.VISIBLE);
            appIconImage.setImageBitmap(getAppIconBitmap(self));
            appNameText.setText(getAppName(self));
        } else {
            landscapeImage.setImageBitmap(bitmap);
        }
        // The background layout is hidden only after the image has been placed.
        splashBgLayout.setVisibility(View.INVISIBLE);

        // rootLayout is both container and clickable view, so a tap anywhere on the splash counts
        // as an ad click. Both click callbacks report the same way.
        ad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                reportClick(adListener);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                reportShow(adListener);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                reportClick(adListener);
            }
        });

    }

    private void reportClick(AdItem adListener){
        Log.d(HeadlineAdapter.TAG, "HeadlineMessageSplash   clickedAD");
        if(adListener != null){
            adListener.click();
        }else{
            AdItem.trackEvent("headline", AdItem.AdStatus.CLICKED,adCode);
        }
    }

    private void reportShow(AdItem adListener){
        Log.d(HeadlineAdapter.TAG, "HeadlineMessageSplash   showAD");
        // Marks the impression, which lets a later countdown click close as success.
        showing = true;
        if(adListener != null){
            adListener.show();
        }else{
            AdItem.trackEvent("headline", AdItem.AdStatus.SHOW,adCode);
        }
    }
    /**
     * With a listener, show picks onOpenSuccess or failOpen, and resetStatus follows either way.
     * Without one, LOADFAIL is tracked whatever show is.
     */
    private void closeSplash(boolean show) {
        if (adListener != null) {
            if(show){
                adListener.onOpenSuccess();
            }
            else{
                adListener.failOpen("","");
            }
            adListener.resetStatus();
        } else {
            AdItem.trackEvent("headline", AdItem.AdStatus.LOADFAIL,adCode);
        }
        showing = false;

        // Remove and clear
        if (rootLayout != null) {
            ViewGroup parent = (ViewGroup) rootLayout.getParent();
            if (parent != null) {
                parent.removeView(rootLayout);
            }
            // Clearing rootLayout is what lets the next showSplashView inflate again. Until then
            // it returns false.
            rootLayout = null;
        }
    }

    /**
     * Returns false while an earlier splash is still attached. loadSplash treats that as a failed
     * open.
     */
    private boolean showSplashView(Activity activity, AdViewHost platform) {
        if (rootLayout != null) {
            return false;
        }
        showAppInfo = ViewUtil.isPortrait(activity);
        rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.tt_native_splash, null);
        // A host receives the view tagged "splash" and places it itself. Otherwise it is added
        // over the activity's content at full size.
        if(platform != null)
            platform.onAdAction(rootLayout, "splash");
        else
            activity.addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        splashBgLayout = (RelativeLayout) rootLayout.findViewById(R.id.tt_native_splash_bg);

        countDownView = (TTCountDownView) rootLayout.findViewById(R.id.countDownView);

        landscapeImage = (ImageView) rootLayout.findViewById(R.id.img_landscape_big);

        verticalImage = (ImageView) rootLayout.findViewById(R.id.img_vertical_big);

        checkImage = (ImageView) rootLayout.findViewById(R.id.img_check_immediately);

        appIconImage = (ImageView) rootLayout.findViewById(R.id.img_app_icon);

        appNameText = (TextView) rootLayout.findViewById(R.id.tv_app_name);


        countDownView.setCountDownTimerListener(new TTCountDownView.CountDownTimerListener() {

            @Override
            public void onCountDownFinish() {
                Log.d(HeadlineAdapter.TAG, "HeadlineMessageSplash   Countdown time finish");
                // Finishing the countdown always counts as a successful open, even if no
                // impression was reported.
                closeSplash(true);
            }

            @Override
            public void onCountDownStart() {
                Log.d(HeadlineAdapter.TAG, "HeadlineMessageSplash   Start time Count");
            }
        });


        //监听元素点击事件
        bindClickListener();
        countDownView.startAdTimers();
        //显示关闭按钮
        countDownView.bringToFront();


        return true;
    }

    /**
     * The AdItem is stored before loading so every later callback reports to it. getAd() holds
     * the TTFeedAd and getImageUrls().get(0) holds the image URL.
     */
    void loadSplash(final AdViewHost opener, AdItem adListener, NativeBannerAd ad)
    {
        // Stored before the asynchronous load, because every callback reads the field, not this
        // parameter.
        this.adListener = adListener;
        // selfShow is called before the image download starts.
        adListener.selfShow();
        // The wrapped ad must be a TTFeedAd. Any other type throws ClassCastException here.
        final TTFeedAd feedAd = (TTFeedAd) ad.getAd();


        // Only the first image URL is used. An empty list throws before any load starts.
        BitmapLoader.shared().loadBitmap(opener.getActivity(),ad.getImageUrls().get(0),new BitmapLoader.LoadCallback(){

            @Override
            public void onBitmapLoaded(String url, Bitmap bitmap) {
                if(showSplashView(opener.getActivity(), opener)){
                    loading = false;
                    // Cleared before rendering so showing can only become true from the ad's own
                    // show callback.
                    showing = false;
                    renderAd(opener.getActivity(),feedAd,bitmap);
                }
                else{
                    // Reads the field, so a loadSplash call made before this callback sends the
                    // report to the newer listener.
                    HeadlineSplash.this.adListener.failOpen("","Native splash open failed,init failed");
                    HeadlineSplash.this.adListener.resetStatus();
                }
            }

            @Override
            public void onLoadFail(String url, String error) {
                // No view was created on this path, so only the failure is reported.
                HeadlineSplash.this.adListener.failOpen("","Bitmap load failed");
            }
        });
    }


}
