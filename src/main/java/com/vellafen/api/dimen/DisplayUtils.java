/*
 * Converts dp to whole pixels with the system display density, adding 0.5 before truncation; 10 dp
 * at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.vellafen.api.dimen;

import android.content.res.Resources;

public final class DisplayUtils {

    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    public final int dpToPx(float dp) {
        return (int) ((dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f);
    }
}
