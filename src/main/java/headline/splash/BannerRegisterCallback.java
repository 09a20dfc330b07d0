/*
 * Lets a NativeBannerAd hand its views to the ad SDK. When registerAd runs, the container and the
 * clickable views are passed to the SDK ad, and a BannerInteractionListener bound to this callback
 * receives the resulting click and show events.
 */
package headline.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.brilavan.ad.nat.NativeData;

import java.util.List;

class BannerRegisterCallback implements NativeData.RegisterCallback {
    final BannerFeedListener feedListener;
    final TTNativeAd ad;

    BannerRegisterCallback(BannerFeedListener feedListener, TTNativeAd ad) {
        this.feedListener = feedListener;
        this.ad = ad;
    }

    @Override
    public void registerAd(ViewGroup container, List<View> clickableView2, FrameLayout.LayoutParams layoutParams) {
        // The same list serves as both the click views and the creative views, so every view in it
        // triggers the same click reporting.
        this.ad.registerViewForInteraction(container, clickableView2, clickableView2, new BannerInteractionListener(this));
    }
}
