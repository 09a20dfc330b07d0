// Stand-in for the MBridge ad SDK, which no reachable registry serves: a reward video; load answers
// onLoadSuccess then onVideoLoadSuccess (or onVideoLoadFail for a bad unit id); show plays through at
// once: onAdShow, onVideoComplete, onEndcardShow, onAdClose with a complete view.
package com.mbridge.msdk.out;

import android.content.Context;

public class MBRewardVideoHandler {
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        RewardVideoListener l = listener;
        if (l == null) {
            return;
        }
        PlainAdView.onMain(() -> {
            if (!PlainAdView.validUnitId(ids.getUnitId())) {
                l.onVideoLoadFail(ids, "invalid unit id: " + ids.getUnitId());
                return;
            }
            l.onLoadSuccess(ids);
            ready = true;
            l.onVideoLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** The reward itself is set on the ad server, which the stand-in has not: name and amount are empty. */
    public void show(String rewardId) {
        RewardVideoListener l = listener;
        if (!ready || l == null) {
            return;
        }
        ready = false;
        PlainAdView.onMain(() -> l.onAdShow(ids));
        PlainAdView.onMain(() -> l.onVideoComplete(ids));
        PlainAdView.onMain(() -> l.onEndcardShow(ids));
        PlainAdView.onMain(() -> l.onAdClose(ids, new RewardInfo(true, "", "")));
    }
}
