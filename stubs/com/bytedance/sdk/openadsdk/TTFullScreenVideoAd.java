// Stand-in for the Pangle ad SDK, which no reachable registry serves: a full-screen video; showing it
// plays through at once: onAdShow, onVideoComplete, onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // onSkippedVideo and onAdVideoBarClick are never sent here, unlike the real SDK on a skip
        // or a bar click.
        PlainAdView.onMain(l::onAdShow);
        PlainAdView.onMain(l::onVideoComplete);
        PlainAdView.onMain(l::onAdClose);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
