/*
 * Holds a native banner's inflated views and starts its load: BannerLoadCallback fills these
 * package-visible fields and reports adContainer through BannerListener, and the close click later
 * detaches the container and drops every reference via clearViews.
 */
package com.fenvirix.appunion.sdk.newapi.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvirix.appunion.sdk.R;
import com.fenvirix.appunion.sdk.newapi.AdLoader;

public class BannerAdView {
    ImageView closeView;
    FrameLayout adContainer;
    ImageView iconView;
    TextView titleView;
    TextView descView;
    TextView ctaView;
    ImageView logoView;

    private String placementId;
    Context context;

    public BannerAdView(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        // With a null root the inflated root itself is returned, so it must be a FrameLayout for
        // the cast, and its layout_ attributes wait for the caller's parent.
        adContainer = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.vigame_native_banner_layout, null);
        iconView = adContainer.findViewById(R.id.img_icon);
        titleView = adContainer.findViewById(R.id.tv_tittle);
        descView = adContainer.findViewById(R.id.tv_desc);
        ctaView = adContainer.findViewById(R.id.tv_btn);
        logoView = adContainer.findViewById(R.id.img_logo);
        closeView = adContainer.findViewById(R.id.img_close);
    }

    final void clearViews() {
        adContainer = null;
        iconView = null;
        titleView = null;
        descView = null;
        ctaView = null;
        logoView = null;
        closeView = null;
    }

    public void load(BannerListener listener) {
        // A new AdLoader is made per call, and the callback keeps both this view and the listener
        // for every later step.
        new AdLoader(context, placementId).loadAd(1, new BannerLoadCallback(this, listener));
    }

    public interface BannerListener {
        void onAdLoaded(View view);

        void onAdFailed(String error);

        void onAdShow();

        void onAdClose();

        void onAdClick();
    }
}
