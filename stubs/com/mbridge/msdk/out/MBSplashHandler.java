// Stand-in for the MBridge ad SDK, which no reachable registry serves: a splash; preLoad answers
// onLoadSuccessed (or onLoadFailed for a bad unit id); show puts a plain view in the container that
// reports its show, clicks, a tick a second, and onDismiss on skip (1) or at the countdown's end (2).
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public class MBSplashHandler {
    private static final int REQ_PRELOAD = 1;
    private static final int DISMISS_SKIP = 1;
    private static final int DISMISS_TIME_OVER = 2;
    private static final long TICK_MILLIS = 1000;

    private final MBridgeIds ids;
    private final boolean canSkip;
    private final int countDownSeconds;
    private int orientation;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean dismissed;

    public MBSplashHandler(String placementId, String unitId, boolean canSkip, int countDownSeconds) {
        ids = new MBridgeIds(placementId, unitId);
        this.canSkip = canSkip;
        this.countDownSeconds = countDownSeconds;
    }

    /**
     * Only stored here: the splash view fills the container whatever the orientation is.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        MBSplashLoadListener l = loadListener;
        if (l == null) {
            return;
        }
        PlainAdView.onMain(() -> {
            if (PlainAdView.validUnitId(ids.getUnitId())) {
                l.onLoadSuccessed(ids, REQ_PRELOAD);
            } else {
                l.onLoadFailed(ids, "invalid unit id: " + ids.getUnitId(), REQ_PRELOAD);
            }
        });
    }

    public void show(ViewGroup container) {
        PlainAdView view = new PlainAdView(container.getContext());
        dismissed = false;
        view.setOnClickListener(v -> {
            if (showListener != null) {
                showListener.onAdClicked(ids);
            }
        });
        if (canSkip) {
            view.addButton("跳过", v -> dismiss(view, DISMISS_SKIP));
        }
        PlainAdView.whenAttached(view, () -> {
            if (showListener != null) {
                showListener.onShowSuccessed(ids);
            }
            tick(view, countDownSeconds * TICK_MILLIS);
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void tick(PlainAdView view, long millisLeft) {
        if (dismissed) {
            return;
        }
        if (millisLeft <= 0) {
            dismiss(view, DISMISS_TIME_OVER);
            return;
        }
        if (showListener != null) {
            showListener.onAdTick(ids, millisLeft);
        }
        PlainAdView.onMainLater(() -> tick(view, millisLeft - TICK_MILLIS), TICK_MILLIS);
    }

    private void dismiss(PlainAdView view, int type) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (showListener != null) {
            showListener.onDismiss(ids, type);
        }
    }
}
