/*
 * Loads and presents one interstitial in a FrameLayout built here. load hands an
 * InterstitialLoadCallback to AdLoader; that callback stores the first ad in the ad field and
 * later fills container either with a video media view or, through showIcon, with a static image.
 * Both paths then give the container to InterstitialShowListener.onAdReady and call
 * bindInteraction so clicks and impressions reach the listener. Detaching the container from its
 * window runs release, which destroys the ad and nulls the fields.
 */
package com.fenvirix.appunion.sdk.newapi.interstitial;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvirix.appunion.sdk.DisplayUtil;
import com.fenvirix.appunion.sdk.newapi.AdLoader;
import com.fenvirix.appunion.sdk.newapi.NativeAd;

import java.util.Map;

public class InterstitialAd {
    NativeAd ad;
    Context context;
    FrameLayout container;
    private String placementId;
    private int adType = 1;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        // Tying release to onDetachedFromWindow means removing the container from the screen frees
        // the ad without the caller calling release.
        container = new FrameLayout(context) {
            @Override
            protected void onDetachedFromWindow() {
                super.onDetachedFromWindow();
                release();
            }
        };
    }

    /**
     * Returns early once release has nulled container; otherwise any previous content is replaced
     * by a full-size image inset by dp2px(10) on every side.
     */
    final void showIcon(Bitmap bitmap, InterstitialShowListener listener) {
        if (container == null) {
            return;
        }
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = DisplayUtil.dp2px(context, 10.0F);
        params.bottomMargin = DisplayUtil.dp2px(context, 10.0F);
        params.leftMargin = DisplayUtil.dp2px(context, 10.0F);
        params.rightMargin = DisplayUtil.dp2px(context, 10.0F);
        container.removeAllViews();
        if (imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        container.addView(imageView, params);
        listener.onAdReady(container);
        // bindInteraction reads ad, which InterstitialLoadCallback sets before requesting the
        // image.
        this.bindInteraction(listener);
    }

    final void bindInteraction(InterstitialShowListener listener) {
        ad.registerView(container, new AdLoader.AdInteractionListener() {
            @Override
            public void onClick() {
                listener.onAdClicked();
            }

            @Override
            public void onShow() {
                listener.onAdShow();
            }
        });
    }

    /**
     * After release, showIcon and the video path both see a null container and add nothing.
     */
    public void release() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        placementId = null;
        if (container != null) {
            container.removeAllViews();
        }
        container = null;
    }

    public void load(InterstitialShowListener listener) {
        (new AdLoader(context, placementId)).loadAd(this.adType, new InterstitialLoadCallback(this, listener));
    }

    public interface InterstitialLoadListener {
        void onLoadFailed(String error);

        void onTrack(String event, Map<String, String> params);

        void onClose();

        void onAdReady(String id, FrameLayout container);

        void onAdError(String error);

        boolean isVideo();
    }

    public interface InterstitialShowListener {
        void onAdFailed(String error);

        void onAdReady(View view);

        void onAdClicked();

        void onAdShow();
    }
}
