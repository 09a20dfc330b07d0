// Stand-in for the AppUnion ad SDK's loader, which no registry serves. No ad server: a placement's ad type
// is the part of its id before '_' (banner, interstitial, miniVideo, plaque, plaqueVideo), and each load
// answers on the main looper with that many local ads, or onError for an id of no known type.
// The callbacks carry one vocabulary: the stand-in calls onError (AdLoadCallback) and onVideoLoaded /
// onVideoLoadFailed / onVideoPlayStart / onVideoPause / onVideoEnd / onVideoError (VideoPlayCallback);
// the other names the callers implement (onFailed; onAdLoaded, onError, onPlayFinish, onPlayFailed) are
// reached through the default methods.
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdLoader {
    static final List<String> TYPES = Arrays.asList("banner", "interstitial", "miniVideo", "plaque", "plaqueVideo");

    private final Context context;
    private final String placementId;

    public AdLoader(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd(int count, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String type = placementId == null ? null : placementId.split("_")[0];
            if (!TYPES.contains(type)) {
                callback.onError("Unknown placement: " + placementId);
                return;
            }
            List<NativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new NativeAd(context, type));
            }
            callback.onLoaded(ads);
        });
    }

    public void requestAds(int count, AdLoadCallback callback) {
        loadAd(count, callback);
    }

    public interface AdLoadCallback {
        void onLoaded(List<NativeAd> ads);

        default void onError(String error) {
            onFailed(error);
        }

        default void onFailed(String error) {
        }
    }

    public interface AdInteractionListener {
        void onClick();

        void onShow();
    }

    /** Media ready or not, then playback; see the header for which names the stand-in calls. */
    public interface VideoPlayCallback {
        default void onVideoLoaded() {
            onAdLoaded();
        }

        default void onVideoLoadFailed(String error) {
            onError(error);
        }

        default void onVideoPlayStart() {
        }

        default void onVideoPause() {
        }

        default void onVideoEnd() {
            onPlayFinish();
        }

        default void onVideoError(String error) {
            onPlayFailed(error);
        }

        default void onAdLoaded() {
        }

        default void onError(String error) {
        }

        default void onPlayFinish() {
        }

        default void onPlayFailed(String error) {
        }
    }

    public interface AdDownloadListener {
        void onInstallStart();

        void onInstalled(String dlUrl);

        void onDownloadFailed(String error);

        void onDownloadComplete();

        void onDownloadProgress(int percent);
    }
}
