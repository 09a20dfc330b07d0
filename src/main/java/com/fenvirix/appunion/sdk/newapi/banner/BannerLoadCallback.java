/*
 * Turns the AdLoader result into a banner: the first ad must be typed banner, then the shared
 * BannerAdView fields are filled, the close handler attached and the container registered for
 * events. onAdLoaded reaches the listener directly or after the icon download; every rejection
 * goes to onAdFailed.
 */
package com.fenvirix.appunion.sdk.newapi.banner;

import android.view.View;

import com.fenvirix.appunion.sdk.ImageLoader;
import com.fenvirix.appunion.sdk.newapi.AdLoader;
import com.fenvirix.appunion.sdk.newapi.NativeAd;

import java.util.List;

class BannerLoadCallback implements AdLoader.AdLoadCallback {
    final BannerAdView.BannerListener listener;
    final BannerAdView bannerAdView;

    BannerLoadCallback(BannerAdView bannerAdView, BannerAdView.BannerListener listener) {
        this.bannerAdView = bannerAdView;
        this.listener = listener;
    }


    @Override
    public void onFailed(String error) {
        listener.onAdFailed(error);
    }

    @Override
    public void onLoaded(List<NativeAd> ads) {
        // A null list, an empty list and a null first entry fail alike; ads after the first are
        // ignored.
        if (ads == null || ads.size() <= 0 || ads.get(0) == null) {
            listener.onAdFailed("Banner return empty");
            return;
        }
        NativeAd ad = ads.get(0);
        if (ad != null && ad.getAdType().equals("banner")) {
            if (ad.getIconUrl() != null) {
                new ImageLoader(bannerAdView.context).loadImage(ad.getIconUrl(), new BannerImageCallback(this));
            } else {
                listener.onAdLoaded(bannerAdView.adContainer);
            }
            bannerAdView.logoView.setImageBitmap(ad.getAdLogo());
            bannerAdView.closeView.setOnClickListener(new BannerCloseClickListener(this, ad));
            // The call-to-action view is hidden for every banner.
            bannerAdView.ctaView.setVisibility(View.GONE);
            // A missing title or description becomes an empty string.
            bannerAdView.titleView.setText(ad.getTitle() != null ? ad.getTitle() : "");
            bannerAdView.descView.setText(ad.getDesc() != null ? ad.getDesc() : "");
            ad.registerView(bannerAdView.adContainer, new BannerInteractionListener(this));
        } else {
            listener.onAdFailed("PlacementId is not banner type");
        }
    }
}
