// Stand-in for the Kuaishou ad SDK, which no reachable registry serves: a splash ad whose plain view
// reports its start when on a window, its clicks, a skip (skip button) and the end of its countdown.
package com.kwad.sdk.api;

import com.bytedance.sdk.openadsdk.PlainAdView;
import android.content.Context;
import android.view.View;

public class KsSplashScreenAd {
    private static final long COUNTDOWN_MILLIS = 5000;

    KsSplashScreenAd() {
    }

    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        PlainAdView view = new PlainAdView(context);
        boolean[] ended = {false};
        view.setOnClickListener(v -> listener.onAdClicked());
        view.addButton("跳过", v -> {
            if (!ended[0]) {
                ended[0] = true;
                listener.onSkippedAd();
            }
        });
        PlainAdView.whenAttached(view, () -> {
            listener.onAdShowStart();
            PlainAdView.onMainLater(() -> {
                if (!ended[0]) {
                    ended[0] = true;
                    listener.onAdShowEnd();
                }
            }, COUNTDOWN_MILLIS);
        });
        return view;
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowEnd();

        void onAdShowStart();

        void onSkippedAd();
    }
}
