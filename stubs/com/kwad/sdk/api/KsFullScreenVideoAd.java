// Stand-in for the Kuaishou ad SDK, which no reachable registry serves: a full-screen video; showing it
// plays through at once: onVideoPlayStart, onVideoPlayEnd, onPageDismiss.
package com.kwad.sdk.api;

import com.bytedance.sdk.openadsdk.PlainAdView;
import android.app.Activity;

public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    KsFullScreenVideoAd() {
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        PlainAdView.onMain(l::onVideoPlayStart);
        PlainAdView.onMain(l::onVideoPlayEnd);
        PlainAdView.onMain(l::onPageDismiss);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }
}
