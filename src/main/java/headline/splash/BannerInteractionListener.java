/*
 * Forwards the SDK's interaction events for a banner registered through BannerRegisterCallback to
 * the AdItem reached through that callback's feed listener: either kind of click counts as a
 * click, and the show event counts as a show.
 */
package headline.splash;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;

class BannerInteractionListener implements TTNativeAd.AdInteractionListener {
    final BannerRegisterCallback registerCallback;

    BannerInteractionListener(BannerRegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        Log.i(HeadlineAdapter.TAG, "HeadlineMessageNativeNative banner clicked 1");
        // onAdClicked and onAdCreativeClick report the same thing, so a tap on either area reaches
        // item.click() exactly once per SDK event.
        this.registerCallback.feedListener.item.click();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        Log.i(HeadlineAdapter.TAG, "HeadlineMessageNativeNative banner clicked 1");
        this.registerCallback.feedListener.item.click();
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        Log.i(HeadlineAdapter.TAG, "HeadlineMessageNativeNative banner open");
        this.registerCallback.feedListener.item.show();
    }
}
