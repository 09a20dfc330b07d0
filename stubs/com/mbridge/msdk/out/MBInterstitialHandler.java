// Stand-in for the MBridge ad SDK, which no reachable registry serves: a picture interstitial; preload
// answers onInterstitialLoadSuccess on the main looper, or onInterstitialLoadFail for a bad unit id;
// show answers onInterstitialShowSuccess, then onInterstitialClosed.
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeConstans;

import java.util.Map;

public class MBInterstitialHandler {
    private final MBridgeIds ids;
    private InterstitialListener listener;

    public MBInterstitialHandler(Context context, Map<String, Object> properties) {
        Object placementId = properties.get(MBridgeConstans.PLACEMENT_ID);
        Object unitId = properties.get("unit_id");
        ids = new MBridgeIds(placementId == null ? "" : placementId.toString(), unitId == null ? null : unitId.toString());
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        InterstitialListener l = listener;
        if (l == null) {
            return;
        }
        PlainAdView.onMain(() -> {
            if (PlainAdView.validUnitId(ids.getUnitId())) {
                l.onInterstitialLoadSuccess(ids);
            } else {
                l.onInterstitialLoadFail(ids, "invalid unit id: " + ids.getUnitId());
            }
        });
    }

    /**
     * Shows the picture (answering onInterstitialShowSuccess) and closes it when the user leaves
     * it; the stand-in's picture is seen through at once: onInterstitialClosed follows.
     */
    public void show() {
        InterstitialListener l = listener;
        if (l == null) {
            return;
        }
        PlainAdView.onMain(() -> l.onInterstitialShowSuccess(ids));
        PlainAdView.onMain(() -> l.onInterstitialClosed(ids));
    }
}
