/*
 * View whose height follows the top system inset. Attaching asks for insets, onApplyWindowInsets
 * stores the top value and requests a layout, and onMeasure uses that value as the height while
 * taking the width from the spec.
 */
package com.tz.gg.pipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

/**
 * A spacer as tall as the window's top inset (the status bar), so content below it is not
 * covered.
 */
public class AutoInsetView extends View {

    private int insetTop;

    public AutoInsetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a fresh inset dispatch on each attach, so the height is set even if insets were
        // already dispatched before this view joined the window.
        requestApplyInsets();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        insetTop = insets.getSystemWindowInsetTop();
        requestLayout();
        // The insets are returned unconsumed, so the other views still receive them.
        return insets;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores heightMeasureSpec, and it is 0 until insets arrive.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), insetTop);
    }
}
