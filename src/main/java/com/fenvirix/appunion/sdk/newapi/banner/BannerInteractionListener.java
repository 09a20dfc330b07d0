/*
 * Forwards the click and impression events that NativeAd reports for the registered banner
 * container straight to the app's BannerListener, without touching any views.
 */
package com.fenvirix.appunion.sdk.newapi.banner;

import com.fenvirix.appunion.sdk.newapi.AdLoader.AdInteractionListener;

class BannerInteractionListener implements AdInteractionListener {
    final BannerLoadCallback loadCallback;

    BannerInteractionListener(BannerLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onClick() {
        loadCallback.listener.onAdClick();
    }

    @Override
    public void onShow() {
        loadCallback.listener.onAdShow();
    }
}
