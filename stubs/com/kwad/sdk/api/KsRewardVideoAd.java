// Stand-in for the Kuaishou ad SDK, which no reachable registry serves: a reward video; showing it plays
// through at once: onVideoPlayStart, onVideoPlayEnd, onRewardVerify, onPageDismiss.
package com.kwad.sdk.api;

import com.bytedance.sdk.openadsdk.PlainAdView;
import android.app.Activity;

public class KsRewardVideoAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public boolean isAdEnable() {
        return true;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        PlainAdView.onMain(l::onVideoPlayStart);
        PlainAdView.onMain(l::onVideoPlayEnd);
        PlainAdView.onMain(l::onRewardVerify);
        PlainAdView.onMain(l::onPageDismiss);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onRewardVerify();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }
}
