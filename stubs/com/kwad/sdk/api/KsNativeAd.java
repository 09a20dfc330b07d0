// Stand-in for the Kuaishou ad SDK, which no reachable registry serves: a native single-image ad whose
// texts and local image are plain values; registered views report clicks, the container its impression.
package com.kwad.sdk.api;

import com.bytedance.sdk.openadsdk.PlainAdView;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class KsNativeAd {
    /** Material 2 is a single image; interaction 2 opens a page (1 would download an app). */
    private static final int MATERIAL_TYPE = 2;
    private static final int INTERACTION_TYPE = 2;
    private static final int IMAGE_WIDTH = 640;
    private static final int IMAGE_HEIGHT = 360;
    private static final int ICON_SIZE = 100;

    private final KsImage image;
    private final String iconUrl;

    KsNativeAd(Context context) {
        image = new KsImage(PlainAdView.imageUrl(context, IMAGE_WIDTH, IMAGE_HEIGHT));
        iconUrl = PlainAdView.imageUrl(context, ICON_SIZE, ICON_SIZE);
    }

    public String getAppName() {
        return "AD";
    }

    public String getAdDescription() {
        return "AD";
    }

    public String getActionDescription() {
        return "AD";
    }

    public String getAppIconUrl() {
        return iconUrl;
    }

    public Bitmap getSdkLogo() {
        Bitmap logo = Bitmap.createBitmap(40, 16, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.GRAY);
        return logo;
    }

    public int getMaterialType() {
        return MATERIAL_TYPE;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    public List<KsImage> getImageList() {
        return Collections.singletonList(image);
    }

    /** An image ad has no video, so no cover, no video view and no video events. */
    public KsImage getVideoCoverImage() {
        return null;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return null;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
    }

    /** A page-opening ad downloads nothing, so the listener gets no events. */
    public void setDownloadListener(KsAppDownloadListener listener) {
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(view -> listener.onAdClicked(view, this));
        }
        PlainAdView.whenAttached(container, () -> listener.onAdShow(this));
    }

    public interface VideoPlayListener {
        void onVideoPlayStart();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayComplete();
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }
}
