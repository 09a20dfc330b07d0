// Stand-in for the Pangle ad SDK, which no reachable registry serves: a reward video; showing it plays
// through at once: onAdShow, onVideoComplete, onRewardVerify(true, the slot's reward), onAdClose.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private static final int INTERACTION_TYPE = 3;

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** A landing-page ad downloads nothing, so the listener gets no events. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        // onSkippedVideo, onVideoError and onAdVideoBarClick are never sent here, unlike the real
        // SDK on a skip, error or click.
        PlainAdView.onMain(l::onAdShow);
        PlainAdView.onMain(l::onVideoComplete);
        PlainAdView.onMain(() -> l.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, ""));
        PlainAdView.onMain(l::onAdClose);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
