/*
 * Forwards image show and load requests to an ImageHandler found through ARouter at
 * "/image_biz/api", and is itself an ImageHandler, so callers need no direct reference to that
 * handler. One shared ImageManager is built by a Kotlin lazy from Initializer and reached through
 * Companion.getInstance(). Each request checks its non-null arguments, gets the delegate through
 * requireDelegate, and returns false when there is none. The OrDefault methods pass one size as
 * both width and height.
 */
package com.vellafen.api.image;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellafen.api.lazy.LazyValue;
import com.vellafen.api.util.Callback;
import com.vellafen.api.util.LiveDataResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageManager extends LazyValue<ImageHandler> implements ImageHandler {

    public static final class Companion {
        private final ImageManager fetchInstance() {
            return (ImageManager) getLazyInstance().getValue();
        }

        @NotNull
        public final ImageManager getInstance() {
            return fetchInstance();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Single-argument LazyKt.lazy is synchronized, so Initializer runs once and every
     * getInstance() call returns the same ImageManager.
     */
    private static final Lazy<ImageManager> lazyInstance = LazyKt.lazy(Initializer.INSTANCE);

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }

    /**
     * Returns the delegate from LazyValue's getValue2(), or logs and returns null when it is
     * absent. A non-null callback then receives an error response whose code becomes failureCode
     * (1) through mask 1 in error$default, so isSuccess() is false. Both callers here pass null.
     */
    private final ImageHandler requireDelegate(Callback<LiveDataResponse<Bitmap>> biCallback) {
        ImageHandler delegate = getValue2();
        if (delegate == null) {
            Log.i("ImageManager", "show error: 接口未实现");
            if (biCallback != null) {
                biCallback.accept(LiveDataResponse.Companion.error$default(LiveDataResponse.Companion, 0, "接口未实现", 1, null));
            }
            return null;
        }
        return delegate;
    }

    @Override
    public boolean showImage(@NotNull ImageView imageView, @NotNull Object content, int width,
                             int height, int error, int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(content, "content");
        // Without a delegate nothing is shown and false is returned, the same value the handler
        // contract uses for failure.
        ImageHandler requireDelegate = requireDelegate(null);
        if (requireDelegate == null) {
            return false;
        }
        return requireDelegate.showImage(imageView, content, width, height, error, placeholder);
    }

    @Override
    public boolean loadImage(@NotNull ImageView imageView, @NotNull Object content, int width,
                             int height, int error, int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(content, "content");
        ImageHandler requireDelegate = requireDelegate(null);
        if (requireDelegate == null) {
            return false;
        }
        return requireDelegate.loadImage(imageView, content, width, height, error, placeholder);
    }

    @Override // com.vellafen.api.lazy.LazyValue
    @Nullable
    public ImageHandler create() {
        // Any result that is not an ImageHandler, null included, ends as null here, and requests
        // then return false.
        Object navigation = ARouter.getInstance().build("/image_biz/api").navigation();
        if (!(navigation instanceof ImageHandler)) {
            navigation = null;
        }
        return (ImageHandler) navigation;
    }

    /**
     * Bits 4, 8 and 16 of the mask reset size, error and placeholder to 0. For example, mask 24
     * keeps size and zeroes error and placeholder.
     */
    public static boolean loadImageOrDefault$default(ImageManager imageManager, ImageView imageView, Object obj, int i2, int i3, int i4, int i5, Object obj2) {
        // Example: mask 4 with size 64, error 7 and placeholder 9 calls loadImageOrDefault with 0,
        // 7, 9.
        if ((i5 & 4) != 0) {
            i2 = 0;
        }
        if ((i5 & 8) != 0) {
            i3 = 0;
        }
        if ((i5 & 16) != 0) {
            i4 = 0;
        }
        return imageManager.loadImageOrDefault(imageView, obj, i2, i3, i4);
    }

    public final boolean loadImageOrDefault(@NotNull ImageView imageView, @NotNull Object content,
                                            int size, int error, int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(content, "content");
        // size fills both width and height, so size 48 reaches the delegate as a 48 by 48 request.
        return loadImage(imageView, content, size, size, error, placeholder);
    }

    /**
     * Same mask rule as loadImageOrDefault$default: bits 4, 8 and 16 zero size, error and
     * placeholder.
     */
    public static boolean showImageOrDefault$default(ImageManager imageManager, ImageView imageView, Object obj, int i2, int i3, int i4, int i5, Object obj2) {
        if ((i5 & 4) != 0) {
            i2 = 0;
        }
        if ((i5 & 8) != 0) {
            i3 = 0;
        }
        if ((i5 & 16) != 0) {
            i4 = 0;
        }
        return imageManager.showImageOrDefault(imageView, obj, i2, i3, i4);
    }

    public final boolean showImageOrDefault(@NotNull ImageView imageView, @NotNull Object content,
                                            int size, int error, int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(content, "content");
        // Same as loadImageOrDefault but routed through showImage, so a missing delegate also
        // gives false.
        return showImage(imageView, content, size, size, error, placeholder);
    }
}
