// Stand-in for the AppUnion ad SDK's native ad, which no registry serves: plain texts, local solid images
// (URLs that the stand-in ImageLoader draws), and for the video types a MediaView whose player runs on the main looper.
// A registered view reports its impression once it is on a window and every click; nothing is downloaded,
// so a download listener hears nothing. After destroy the ad answers nothing more.
package com.fenvirix.appunion.sdk.newapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.fenvirix.appunion.sdk.ImageLoader;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class NativeAd {
    private final String adType;
    private final MediaView mediaView;
    private AdLoader.AdDownloadListener downloadListener;
    private View registeredView;
    private View.OnAttachStateChangeListener showWatcher;
    private boolean destroyed;

    NativeAd(Context context, String adType) {
        this.adType = adType;
        boolean video = adType.equals("miniVideo") || adType.equals("plaqueVideo");
        mediaView = video ? new MediaView(context) : null;
    }

    public String getAdType() {
        return adType;
    }

    public String getTitle() {
        return "AppUnion";
    }

    public String getDesc() {
        return "AppUnion " + adType;
    }

    public String getButtonText() {
        return "立即下载";
    }

    public String getIconUrl() {
        return imageUrl(100, 100);
    }

    public List<String> getImageUrls() {
        return Collections.singletonList(imageUrl(600, 400));
    }

    public Bitmap getAdLogo() {
        int[] pixels = new int[40 * 16];
        Arrays.fill(pixels, Color.GRAY);
        return Bitmap.createBitmap(pixels, 40, 16, Bitmap.Config.ARGB_8888);
    }

    /** Null for the image types. */
    public MediaView getMediaView() {
        return mediaView;
    }

    /** Sets the callback and prepares the media: onVideoLoaded, or onVideoLoadFailed for an ad without video. */
    public void setVideoPlayCallback(AdLoader.VideoPlayCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) {
                return;
            }
            if (mediaView == null) {
                callback.onVideoLoadFailed("No video in a " + adType + " ad");
                return;
            }
            mediaView.playCallback = callback;
            callback.onVideoLoaded();
        });
    }

    public void loadMedia(AdLoader.VideoPlayCallback callback) {
        setVideoPlayCallback(callback);
    }

    public void setDownloadListener(AdLoader.AdDownloadListener listener) {
        downloadListener = listener;
    }

    public void registerView(View view, AdLoader.AdInteractionListener listener) {
        if (destroyed) {
            return;
        }
        registeredView = view;
        view.setOnClickListener(v -> listener.onClick());
        if (view.isAttachedToWindow()) {
            new Handler(Looper.getMainLooper()).post(() -> shown(listener));
            return;
        }
        showWatcher = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                new Handler(Looper.getMainLooper()).post(() -> shown(listener));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        };
        view.addOnAttachStateChangeListener(showWatcher);
    }

    private void shown(AdLoader.AdInteractionListener listener) {
        if (!destroyed) {
            listener.onShow();
        }
    }

    public void destroy() {
        destroyed = true;
        if (mediaView != null) {
            mediaView.playCallback = null;
            mediaView.videoView.stop();
        }
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView.removeOnAttachStateChangeListener(showWatcher);
            registeredView = null;
        }
        downloadListener = null;
    }

    /** The stand-in's creatives are local: ImageLoader draws a solid width x height image for this URL. */
    private static String imageUrl(int width, int height) {
        return ImageLoader.LOCAL_IMAGE + width + "x" + height;
    }
}
