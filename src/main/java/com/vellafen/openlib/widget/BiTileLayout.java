/*
 * Creates both TextViews in code and stacks them centered, with the first one added on top. Only
 * the attribute constructor exists, so the tile is built by inflation or with an explicit
 * AttributeSet, and callers fill the texts through the getters.
 */
package com.vellafen.openlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A summary tile: a value above its label.
 */
public class BiTileLayout extends LinearLayout {
    private final TextView textView1;
    private final TextView textView2;

    public BiTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        textView1 = new TextView(context);
        // setTextSize(float) takes sp, so 18 and 12 scale with the user's font size.
        textView1.setTextSize(18f);
        textView2 = new TextView(context);
        textView2.setTextSize(12f);
        addView(textView1);
        addView(textView2);
    }

    public TextView getTextView1() {
        return textView1;
    }

    public TextView getTextView2() {
        return textView2;
    }
}
