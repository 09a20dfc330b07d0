/*
 * An adapter fills this holder with setters and the views read it with getters. Its one piece of
 * behaviour is registerView, which forwards a shown container to the adapter's RegisterCallback.
 * AdInfo links the material back to its AdItem, so the views can report opens and failures to it.
 */
package com.brilavan.ad.nat;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.brilavan.ad.common.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad's material as a platform adapter hands it over: texts, images, the platform's own
 * ad object and view, and the hook that registers a shown view for the platform's click and show
 * tracking.
 */
public class NativeData {

    /**
     * Registers the shown container and its clickable views with the platform.
     */
    public interface RegisterCallback {
        /**
         * Receives FrameLayout parameters or null, because registerView turns any other kind into
         * null.
         */
        void registerAd(ViewGroup container, List<View> clickableViews, FrameLayout.LayoutParams layoutParams);
    }

    /**
     * Callbacks for video playback of the material, from load through pauses and progress to
     * completion or error.
     */
    public interface VideoListener {
        void onVideoLoad();

        void onVideoError(int code, String msg);

        void onVideoAdStartPlay();

        void onVideoAdPaused();

        void onVideoAdContinuePlay();

        void onProgressUpdate(long current, long duration);

        void onVideoAdComplete();
    }

    /**
     * Callbacks for a download tied to the material: progress, failure with a code and message,
     * finish, and install.
     */
    public interface DownloadListener {
        void onDownloadProgress(int progress);

        void onDownloadFailed(int code, String msg);

        void onDownloadFinished();

        void onInstalled();
    }

    /**
     * The item the material was loaded for.
     */
    public static class AdInfo {
        private AdItem adItem;

        public AdItem getAdItem() {
            return adItem;
        }

        public void setAdItem(AdItem adItem) {
            this.adItem = adItem;
        }
    }

    /**
     * Final and created with the material, so getAdInfo never returns null; only the item inside
     * it changes.
     */
    private final AdInfo adInfo = new AdInfo();
    /**
     * The platform's own ad object, kept untyped; this class only stores it and returns it.
     */
    private Object ad;
    private Bitmap logo;
    /**
     * The texts start empty rather than null, so the views can put them into a TextView unless a
     * setter was given null.
     */
    private String title = "";
    private String description = "";
    private String buttonText = "";
    private String iconUrl = "";
    private String appName = "";
    private String renderType = "";
    private String adType = "";
    /**
     * Starts as an empty list, and the getter returns the list itself, so a caller that changes it
     * changes the material.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * The platform's own rendering, if it has one; NativeAdCard adds it only while it has no
     * parent.
     */
    private View adView;
    private RegisterCallback registerCallback;
    private VideoListener videoListener;
    private DownloadListener downloadListener;

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public Object getAd() {
        return ad;
    }

    public void setAd(Object ad) {
        this.ad = ad;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * The media type: "video", "GroupImgs" or "SignleImg".
     */
    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(String renderType) {
        this.renderType = renderType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void setRegisterCallback(RegisterCallback registerCallback) {
        this.registerCallback = registerCallback;
    }

    public VideoListener getVideoListener() {
        return videoListener;
    }

    public DownloadListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * Hands a shown view to the platform; nothing happens before an adapter set its callback.
     */
    public void registerView(ViewGroup container, List<View> clickableViews, ViewGroup.LayoutParams layoutParams) {
        if (registerCallback != null) {
            // Example: a LinearLayout.LayoutParams argument reaches the callback as null, while a
            // FrameLayout.LayoutParams argument is cast and passed through.
            registerCallback.registerAd(container, clickableViews,
                    layoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) layoutParams : null);
        }
    }
}
