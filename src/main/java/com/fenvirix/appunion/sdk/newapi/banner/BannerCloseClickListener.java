/*
 * Handles the banner's close button: it detaches the container from whatever parent holds it,
 * tells the listener the ad closed, destroys the ad, then nulls the view's references.
 */
package com.fenvirix.appunion.sdk.newapi.banner;

import android.view.View;
import android.view.ViewGroup;

import com.fenvirix.appunion.sdk.newapi.NativeAd;

class BannerCloseClickListener implements View.OnClickListener {
    final NativeAd ad;
    final BannerLoadCallback loadCallback;

    BannerCloseClickListener(BannerLoadCallback loadCallback, NativeAd ad) {
        this.loadCallback = loadCallback;
        this.ad = ad;
    }

    @Override
    public void onClick(View view) {
        // adContainer is null once clearViews has run, so this check skips detaching on a later
        // click.
        if (loadCallback.bannerAdView.adContainer != null && loadCallback.bannerAdView.adContainer.getParent() != null) {
            ((ViewGroup) loadCallback.bannerAdView.adContainer.getParent()).removeView(loadCallback.bannerAdView.adContainer);
        }
        loadCallback.listener.onAdClose();
        ad.destroy();
        loadCallback.bannerAdView.clearViews();
    }
}
