/*
 * Finishes a banner load once its icon download ends: either way the caller receives the container
 * through onAdLoaded, with the icon shown on success or hidden on failure or a null bitmap.
 */
package com.fenvirix.appunion.sdk.newapi.banner;

import android.graphics.Bitmap;
import android.view.View;

import com.fenvirix.appunion.sdk.ImageLoader;

class BannerImageCallback implements ImageLoader.ImageLoadCallback {
    final BannerLoadCallback loadCallback;

    BannerImageCallback(BannerLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onFailed() {
        // A failed download still counts as a loaded banner; only the icon slot collapses.
        loadCallback.bannerAdView.iconView.setVisibility(View.GONE);
        loadCallback.listener.onAdLoaded(loadCallback.bannerAdView.adContainer);
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            loadCallback.bannerAdView.iconView.setImageBitmap(bitmap);
        } else {
            loadCallback.bannerAdView.iconView.setVisibility(View.GONE);
        }
        loadCallback.listener.onAdLoaded(loadCallback.bannerAdView.adContainer);
    }
}
