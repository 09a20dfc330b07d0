/*
 * Registered with ARouter at /image_biz/api, which resolves through the image_biz group that
 * PlatformManager adds. showImage and loadImage build the same request and always return true,
 * because the load is asynchronous and its outcome is not reported back.
 */
package com.vellafen.platformlib.image;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.vellafen.api.image.ImageHandler;

import android.graphics.drawable.Drawable;

/**
 * The image facade's handler: Glide puts the content (a URL, file, resource id or bitmap) into
 * the view, at the given size when one is given, with the given placeholder and error images.
 */
@Route(path = "/image_biz/api")
public final class GlideImageHandler implements ImageHandler, IProvider {

    /**
     * Nothing to prepare; ARouter calls this once when it creates the provider.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public boolean showImage(ImageView imageView, Object content, int width, int height, int error, int placeholder) {
        request(imageView, content, width, height, error, placeholder).into(imageView);
        return true;
    }

    @Override
    public boolean loadImage(ImageView imageView, Object url, int width, int height, int error, int placeholder) {
        request(imageView, url, width, height, error, placeholder).into(imageView);
        return true;
    }

    private static RequestBuilder<Drawable> request(ImageView imageView, Object content, int width, int height,
                                                    int error, int placeholder) {
        // Glide.with(imageView) ties the load to the lifecycle of the view's host, and into()
        // cancels any earlier load on the same view.
        RequestBuilder<Drawable> builder = Glide.with(imageView).load(content);
        // Both sides must be positive for an override: 200 by 0 leaves Glide to size the image
        // from the view.
        if (width > 0 && height > 0) {
            builder = builder.override(width, height);
        }
        // A resource id of 0 skips the error image, and the placeholder check below works the same
        // way.
        if (error != 0) {
            builder = builder.error(error);
        }
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder);
        }
        return builder;
    }
}
