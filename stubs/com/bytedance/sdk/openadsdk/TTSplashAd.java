// Stand-in for the Pangle ad SDK, which no reachable registry serves: a splash ad whose plain view reports
// its impression when on a window, its clicks, a skip (skip button) and the end of its countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private static final int INTERACTION_TYPE = 3;
    private static final long COUNTDOWN_MILLIS = 5000;

    private final PlainAdView view;
    private AdInteractionListener listener;
    private boolean ended;

    TTSplashAd(Context context) {
        view = new PlainAdView(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, INTERACTION_TYPE);
            }
        });
        view.addButton("跳过", v -> end(true));
        PlainAdView.whenAttached(view, () -> {
            if (listener != null) {
                listener.onAdShow(view, INTERACTION_TYPE);
            }
            PlainAdView.onMainLater(() -> end(false), COUNTDOWN_MILLIS);
        });
    }

    private void end(boolean skipped) {
        if (ended || listener == null) {
            return;
        }
        ended = true;
        if (skipped) {
            listener.onAdSkip();
        } else {
            listener.onAdTimeOver();
        }
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
