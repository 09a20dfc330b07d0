// Stand-in for the AppUnion ad SDK's image loader, which no registry serves. There is no network: it draws
// the stand-in ads' own creatives (LOCAL_IMAGE + "WxH", a solid image of that size) and decodes local files
// (file:// URLs); any other URL fails. It answers on the main looper through onSuccess / onFailure, whose
// defaults hand on to the other names callers implement (onLoaded / onFailed).
package com.fenvirix.appunion.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

public class ImageLoader {
    public static final String LOCAL_IMAGE = "appunion://local/";

    public ImageLoader(Context context) {
    }

    public void loadImage(String url, ImageLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Bitmap bitmap = decode(url);
            if (bitmap != null) {
                callback.onSuccess(bitmap);
            } else {
                callback.onFailure();
            }
        });
    }

    private static Bitmap decode(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("file://")) {
            return BitmapFactory.decodeFile(url.substring("file://".length()));
        }
        if (!url.startsWith(LOCAL_IMAGE)) {
            return null;
        }
        String[] size = url.substring(LOCAL_IMAGE.length()).split("x");
        try {
            Bitmap bitmap = Bitmap.createBitmap(Integer.parseInt(size[0]), Integer.parseInt(size[1]), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.LTGRAY);
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public interface ImageLoadCallback {
        default void onSuccess(Bitmap bitmap) {
            onLoaded(bitmap);
        }

        default void onFailure() {
            onFailed();
        }

        default void onLoaded(Bitmap bitmap) {
        }

        default void onFailed() {
        }
    }
}
