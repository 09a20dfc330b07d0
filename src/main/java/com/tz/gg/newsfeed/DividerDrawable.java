/*
 * A solid-colour drawable whose fixed intrinsic height sets the thickness of the feed's list
 * divider.
 */
package com.tz.gg.newsfeed;

import android.graphics.drawable.ColorDrawable;

public final class DividerDrawable extends ColorDrawable {
    DividerDrawable(int paramInt) {
        super(paramInt);
    }

    @Override
    public int getIntrinsicHeight() {
        // DividerItemDecoration reads this value as the divider thickness in pixels.
        return 2;
    }
}
