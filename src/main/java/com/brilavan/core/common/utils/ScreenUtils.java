/*
 * Copies widthPixels and heightPixels from the resources' display metrics into a new ScreenSize,
 * read fresh on each call.
 */
package com.brilavan.core.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen size of the ad adapters.
 */
public class ScreenUtils {

    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }
}
