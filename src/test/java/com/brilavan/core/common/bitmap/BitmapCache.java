package com.brilavan.core.common.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Puts an image into BitmapLoader's cache, as a finished download would: the tests' ad images
 * are local files, which the loader's HTTP client does not fetch.
 */
public final class BitmapCache {

    private BitmapCache() {
    }

    public static void put(Context context, String url, Bitmap bitmap) {
        BitmapLoader.shared().saveToDisk(context, url, bitmap);
    }
}
