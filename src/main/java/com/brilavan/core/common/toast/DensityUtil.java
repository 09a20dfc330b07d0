/*
 * Converts between dp and px with the display density, rounding half up: at density 2.75, 10 dp
 * gives (int)(27.5 + 0.5) = 28 px.
 */
package com.brilavan.core.common.toast;

import android.content.Context;

/**
 * Converts between density-independent pixels and pixels.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
