/*
 * create returns a new, unattached ImageView that fits the image inside its bounds and keeps its
 * aspect ratio. It then hands the URL to the image manager.
 */
package com.vellafen.apiimpl.ad.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.vellafen.api.image.ImageManager;

/**
 * Makes the media view of an image ad: an ImageView that loads the ad's image through the image
 * facade.
 */
public final class MediaViewFactory {

    /**
     * @param type 1 = a single image
     */
    public ImageView create(Context context, String url, int type, LifecycleOwner lifecycleOwner) {
        ImageView view = new ImageView(context);
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A null or empty URL gives an empty image view instead of a load attempt.
        if (url != null && !url.isEmpty()) {
            ImageManager.loadImageOrDefault$default(ImageManager.Companion.getInstance(), view, url, 0, 0, 0, 28, null);
        }
        return view;
    }
}
