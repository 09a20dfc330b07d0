/*
 * Receives the icon of a non-video interstitial: a decoded bitmap goes to InterstitialAd.showIcon
 * with the load's listener, and a failed download or a null bitmap reports "Icon download failed"
 * to that listener.
 */
package com.fenvirix.appunion.sdk.newapi.interstitial;

import android.graphics.Bitmap;

import com.fenvirix.appunion.sdk.ImageLoader;

class InterstitialIconLoadCallback implements ImageLoader.ImageLoadCallback {
    final InterstitialLoadCallback loadCallback;

    InterstitialIconLoadCallback(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onFailed() {
        loadCallback.listener.onAdFailed("Icon download failed");
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            loadCallback.interstitialAd.showIcon(bitmap, loadCallback.listener);
        } else {
            loadCallback.listener.onAdFailed("Icon download failed");
        }
    }
}
