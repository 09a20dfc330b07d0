// Stand-in for the MBridge ad SDK, which no reachable registry serves: an interstitial video; load answers
// onLoadSuccess then onVideoLoadSuccess (or onVideoLoadFail for a bad unit id); show plays through at
// once: onAdShow, onVideoComplete, onEndcardShow, onAdClose with a complete view.
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public class MBInterstitialVideoHandler {
    private final MBridgeIds ids;
    private InterstitialVideoListener listener;
    private boolean ready;

    public MBInterstitialVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        InterstitialVideoListener l = listener;
        if (l == null) {
            return;
        }
        onMain(() -> {
            String unitId = ids.getUnitId();
            if (unitId == null || !unitId.matches("\\d+")) {
                l.onVideoLoadFail(ids, "invalid unit id: " + unitId);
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

    public void show() {
        InterstitialVideoListener l = listener;
        if (!ready || l == null) {
            return;
        }
        ready = false;
        onMain(() -> l.onAdShow(ids));
        onMain(() -> l.onVideoComplete(ids));
        onMain(() -> l.onEndcardShow(ids));
        onMain(() -> l.onAdClose(ids, new RewardInfo(true, "", "")));
    }

    /** Answers arrive later on the main looper, as a real SDK's do. */
    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
