/*
 * Drives the video branch of an interstitial load. Once the media loads it rebuilds the shared
 * container with a hidden white placeholder under the ad's media view, hands the container to the
 * listener and binds interaction; if loading fails it falls back to the icon image or reports the
 * error. Completion is watched by the VideoPlayListener set on the media view.
 */
package com.fenvirix.appunion.sdk.newapi.interstitial;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvirix.appunion.sdk.DisplayUtil;
import com.fenvirix.appunion.sdk.ImageLoader;
import com.fenvirix.appunion.sdk.newapi.AdLoader;

class InterstitialInteractionListener implements AdLoader.VideoPlayCallback {
    final InterstitialLoadCallback loadCallback;

    InterstitialInteractionListener(InterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onVideoLoadFailed(String error) {
        // With an icon URL the video error is dropped and the icon download decides the outcome;
        // without one the error string reaches the listener.
        if (loadCallback.interstitialAd.ad.getIconUrl() != null) {
            (new ImageLoader(loadCallback.interstitialAd.context)).loadImage(loadCallback.interstitialAd.ad.getIconUrl(), new InterstitialIconCallback(this));
        } else {
            loadCallback.listener.onAdFailed(error);
        }
    }

    @Override
    public void onVideoLoaded() {
        // release nulls container if it was detached while the video loaded.
        if (loadCallback.interstitialAd.container == null) {
            return;
        }
        loadCallback.interstitialAd.container.removeAllViews();
        View placeholder = new View(loadCallback.interstitialAd.context);
        // Added first with default FrameLayout params, it fills the container beneath the media
        // view added later and stays hidden until playback completes.
        placeholder.setVisibility(View.GONE);
        placeholder.setBackgroundColor(Color.parseColor("#ffffff"));
        loadCallback.interstitialAd.container.addView(placeholder);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = DisplayUtil.dp2px(loadCallback.interstitialAd.context, 20.0F);
        params.bottomMargin = DisplayUtil.dp2px(loadCallback.interstitialAd.context, 20.0F);
        params.leftMargin = DisplayUtil.dp2px(loadCallback.interstitialAd.context, 20.0F);
        params.rightMargin = DisplayUtil.dp2px(loadCallback.interstitialAd.context, 20.0F);
        // A view can have only one parent, and addView throws while the media view is attached
        // elsewhere.
        if (loadCallback.interstitialAd.ad.getMediaView().getParent() != null) {
            ((ViewGroup) loadCallback.interstitialAd.ad.getMediaView().getParent()).removeView(loadCallback.interstitialAd.ad.getMediaView());
        }

        loadCallback.interstitialAd.ad.getMediaView().setmVideoListener(new VideoPlayListener(this, placeholder));
        loadCallback.interstitialAd.container.addView(loadCallback.interstitialAd.ad.getMediaView(), params);
        loadCallback.listener.onAdReady(loadCallback.interstitialAd.container);
        loadCallback.interstitialAd.bindInteraction(loadCallback.listener);
    }

    @Override
    public void onVideoEnd() {
    }

    @Override
    public void onVideoError(String error) {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoPlayStart() {
    }
}
