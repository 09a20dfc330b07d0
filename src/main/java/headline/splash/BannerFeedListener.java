/*
 * Handles the ad SDK's feed response for a native banner. An error reports a failed open on the
 * item. A successful load copies the first ad's logo, title, description, button text and an icon
 * URL into a NativeBannerAd. If the manager's bannerShown flag is still set, it then builds a 50
 * dp banner anchored to the bottom, whose close control opens the SDK dislike dialog. The banner
 * is handed to the host, registered for clicks and stored in the manager's bannerContainers under
 * the item id, so closeBanner can later detach it.
 */
package headline.splash;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.libAD.adapter.HeadlineAdapter;
import com.brilavan.ad.common.AdItem;
import com.brilavan.ad.common.AdViewHost;
import com.brilavan.ad.common.NativeAdCache;
import com.brilavan.ad.nat.NativeBannerAd;
import com.brilavan.ad.nat.NativeBannerView;
import com.brilavan.core.common.toast.DensityUtil;

import java.util.ArrayList;
import java.util.List;

class BannerFeedListener implements TTAdNative.FeedAdListener {
    final HeadlineNativeAdManager manager;
    final AdItem item;
    final AdViewHost host;

    BannerFeedListener(HeadlineNativeAdManager manager, AdItem item, AdViewHost host) {
        this.manager = manager;
        this.item = item;
        this.host = host;
    }

    @Override
    public void onError(int i, String s) {
        Log.i(HeadlineAdapter.TAG, "HeadlineMessageNativeBanner load failed.errorCode:" + i + ",errorMsg:" + s);
        // The numeric SDK error code is turned into text for failOpen, and no view is built on
        // this path.
        this.item.failOpen(String.valueOf(i), s);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> ads) {
        // This is marked before the list is checked, so a null or empty list leaves the item
        // marked with no open result reported at all.
        this.item.markDataLoading();
        if (ads != null && !ads.isEmpty()) {
            // Only the first ad of the list is used; any further ads are ignored.
            TTNativeAd ad = ads.get(0);
            NativeBannerAd nativeAd = new NativeBannerAd(NativeAdCache.getManager().getApplication(), this.item);
            nativeAd.setAd(ad);
            nativeAd.setLogo(ad.getAdLogo());
            nativeAd.setTitle(ad.getTitle());
            nativeAd.setDescription(ad.getDescription());
            nativeAd.setButtonText(ad.getButtonText());
            // The icon image is preferred, with the first image of the image list as a fallback;
            // with neither, the open fails and nothing is shown.
            if (ad.getIcon() != null && ad.getIcon().getImageUrl() != null) {
                nativeAd.setIconUrl(ad.getIcon().getImageUrl());
            } else if (ad.getImageList() != null && ad.getImageList().size() > 0 && ad.getImageList().get(0) != null) {
                nativeAd.setIconUrl(ad.getImageList().get(0).getImageUrl());
            } else {
                this.item.failOpen("", "Native banner icon url is empty");
                Log.e(HeadlineAdapter.TAG, "HeadlineMessageNativeNative banner icon url is empty");
                return;
            }

            nativeAd.setRegisterCallback(new BannerRegisterCallback(this, ad));
            Log.d(HeadlineAdapter.TAG, "HeadlineMessageNative    ad.getButtonText()");
            // openBanner sets this flag and closeBanner clears it, so a load that finishes after
            // the user closed the banner builds no view and reports no open result.
            if (this.manager.bannerShown) {
                NativeBannerView nativeBannerView = new NativeBannerView(NativeAdCache.getManager().getApplication());
                nativeBannerView.bind(nativeAd, false, false);
                // The close control does not remove the banner by itself; removal happens only
                // when a reason is picked in this dialog, via DislikeCallback.onSelected.
                final TTAdDislike dislike = ad.getDislikeDialog(this.host.getActivity());
                dislike.setDislikeInteractionCallback(new DislikeCallback(this));
                nativeBannerView.setClickCloseListener(new NativeBannerView.ClickCloseListener() {
                    @Override
                    public void onClose() {
                        dislike.showDislikeDialog();
                    }
                });
                FrameLayout frameLayout = new FrameLayout(NativeAdCache.getManager().getApplication());
                // -1 is MATCH_PARENT, so the banner spans the full width at a height of 50 dp
                // converted to pixels.
                FrameLayout.LayoutParams layoutParamsFL = new FrameLayout.LayoutParams(-1, DensityUtil.dip2px(NativeAdCache.getManager().getApplication(), 50.0F));
                layoutParamsFL.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                frameLayout.addView(nativeBannerView, layoutParamsFL);
                if (this.host != null) {
                    this.host.onAdAction(frameLayout, "natBanner");
                } else {
                    NativeAdCache.getManager().currentActivity().addContentView(frameLayout, layoutParamsFL);
                }

                List<View> clickableView = new ArrayList();
                clickableView.add(nativeBannerView);
                nativeAd.registerView(nativeBannerView, clickableView, layoutParamsFL);
                // Keyed by item id so closeBanner can find this container, detach it and drop the
                // entry.
                this.manager.bannerContainers.put(this.item.getId(), frameLayout);
                // Success is reported only after the view has been attached and registered.
                this.item.onOpenSuccess();
            }
        }

    }
}
