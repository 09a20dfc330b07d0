/*
 * Chooses how an interstitial is shown once AdLoader returns. The first ad is stored on
 * InterstitialAd before anything else, because later callbacks read it from there; a miniVideo ad
 * loads its media, any other ad with an icon URL downloads the image, and the rest fail.
 */
package com.fenvirix.appunion.sdk.newapi.interstitial;

import com.fenvirix.appunion.sdk.ImageLoader;
import com.fenvirix.appunion.sdk.newapi.AdLoader;
import com.fenvirix.appunion.sdk.newapi.NativeAd;

import java.util.List;

class InterstitialLoadCallback implements AdLoader.AdLoadCallback {
    final InterstitialAd.InterstitialShowListener listener;
    final InterstitialAd interstitialAd;

    InterstitialLoadCallback(InterstitialAd interstitialAd, InterstitialAd.InterstitialShowListener listener) {
        this.interstitialAd = interstitialAd;
        this.listener = listener;
    }

    @Override
    public void onFailed(String error) {
        listener.onAdFailed(error);
    }

    @Override
    public void onLoaded(List<NativeAd> ads) {
        // Null, empty and null-first results all report "Interstitial return empty"; ads beyond
        // the first are ignored.
        if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
            listener.onAdFailed("Interstitial return empty");
            return;
        }
        interstitialAd.ad = ads.get(0);
        if (interstitialAd.ad.getAdType().equals("miniVideo")) {
            interstitialAd.ad.loadMedia(new InterstitialInteractionListener(this));
        } else if (interstitialAd.ad.getIconUrl() != null) {
            (new ImageLoader(interstitialAd.context)).loadImage(interstitialAd.ad.getIconUrl(), new InterstitialIconLoadCallback(this));
        } else {
            listener.onAdFailed("Icon url is null");
        }
    }
}
