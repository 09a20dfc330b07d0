/*
 * Fallback icon handler used when the video fails to load: a bitmap is shown through showIcon,
 * while a failed download or null bitmap ends the load with "Icon download failed". It reaches the
 * ad and listener through the interaction listener's loadCallback.
 */
package com.fenvirix.appunion.sdk.newapi.interstitial;

import android.graphics.Bitmap;

import com.fenvirix.appunion.sdk.ImageLoader;

class InterstitialIconCallback implements ImageLoader.ImageLoadCallback {
    final InterstitialInteractionListener interactionListener;

    InterstitialIconCallback(InterstitialInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void onFailed() {
        interactionListener.loadCallback.listener.onAdFailed("Icon download failed");
    }

    @Override
    public void onLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            interactionListener.loadCallback.interstitialAd.showIcon(bitmap, interactionListener.loadCallback.listener);
        } else {
            interactionListener.loadCallback.listener.onAdFailed("Icon download failed");
        }
    }
}
