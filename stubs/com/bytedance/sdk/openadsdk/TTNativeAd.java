// Stand-in for the Pangle ad SDK, which no reachable registry serves: a native (self-rendered) ad whose
// texts and local image are plain values; registered views report clicks, the container its impression.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd {
    /** A large-image ad (TTAdConstant.IMAGE_MODE_LARGE_IMG) that opens a landing page. */
    private static final int IMAGE_MODE = 3;
    private static final int INTERACTION_TYPE = 3;
    private static final int DEFAULT_WIDTH = 690;
    private static final int DEFAULT_HEIGHT = 388;
    private static final int ICON_SIZE = 100;

    private final TTImage image;
    private final TTImage icon;

    TTNativeAd(Context context, AdSlot slot) {
        int width = slot.imageWidth > 0 ? slot.imageWidth : DEFAULT_WIDTH;
        int height = slot.imageHeight > 0 ? slot.imageHeight : DEFAULT_HEIGHT;
        image = new TTImage(width, height, PlainAdView.imageUrl(context, width, height));
        icon = new TTImage(ICON_SIZE, ICON_SIZE, PlainAdView.imageUrl(context, ICON_SIZE, ICON_SIZE));
    }

    /**
     * Fixed texts, where the real SDK returns the loaded ad's own title, description and button
     * text.
     */
    public String getTitle() {
        return "AD";
    }

    public String getDescription() {
        return "AD";
    }

    public String getButtonText() {
        return "AD";
    }

    public TTImage getIcon() {
        return icon;
    }

    public List<TTImage> getImageList() {
        return Collections.singletonList(image);
    }

    public int getImageMode() {
        return IMAGE_MODE;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /**
     * A gray 40 by 16 bitmap takes the place of the real SDK's ad-network logo.
     */
    public Bitmap getAdLogo() {
        Bitmap logo = Bitmap.createBitmap(40, 16, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(activity);
    }

    /** A landing-page ad downloads nothing, so the listener gets no events. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        registerViewForInteraction(container, Collections.singletonList(clickView), Collections.emptyList(), listener);
    }

    /** A view in both lists counts as a creative click, as in the real SDK. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        for (View v : creativeViews) {
            v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
        }
        PlainAdView.whenAttached(container, () -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
