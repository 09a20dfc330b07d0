// Stand-in for the MBridge ad SDK, which no reachable registry serves: a native advanced (template) ad
// whose view group is a plain view; load answers onLoadSuccessed (or onLoadFailed for a bad unit id), then
// the view reports its impression when on a window, its clicks and its close button.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.ViewGroup;

public class MBNativeAdvancedHandler {
    private final MBridgeIds ids;
    private final PlainAdView view;
    private NativeAdvancedAdListener listener;
    private boolean ready;
    private boolean released;
    // Video settings; the stand-in's ad is a still view, so they are only kept.
    private int playMuteState;
    private int autoLoopPlay;

    public MBNativeAdvancedHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
        view = new PlainAdView(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(ids);
            }
        });
    }

    public void setNativeViewSize(int width, int height) {
        view.setMinimumWidth(width);
        view.setMinimumHeight(height);
    }

    public void setCloseButtonState(MBMultiStateEnum state) {
        if (state == MBMultiStateEnum.positive) {
            view.addButton("×", v -> {
                if (listener != null) {
                    listener.onClose(ids);
                }
            });
        }
    }

    public void setPlayMuteState(int state) {
        playMuteState = state;
    }

    public void autoLoopPlay(int mode) {
        autoLoopPlay = mode;
    }

    public ViewGroup getAdViewGroup() {
        return view;
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        PlainAdView.onMain(() -> {
            if (released || listener == null) {
                return;
            }
            if (!PlainAdView.validUnitId(ids.getUnitId())) {
                listener.onLoadFailed(ids, "invalid unit id: " + ids.getUnitId());
                return;
            }
            ready = true;
            listener.onLoadSuccessed(ids);
            PlainAdView.whenAttached(view, () -> {
                if (!released && listener != null) {
                    listener.onLogImpression(ids);
                }
            });
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** The stand-in's ad plays no video, so there is nothing to pause or resume. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void release() {
        released = true;
        ready = false;
        listener = null;
    }
}
