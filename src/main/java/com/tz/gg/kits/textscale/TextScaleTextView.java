/*
 * A TextView whose text size follows the shared text scale through a TextScaleHelper, subscribing
 * on attach and unsubscribing on detach outside edit mode. It logs both events through TabLogger.
 * It also forwards base sizes, in SP or in any unit, which the current scale multiplies.
 */
package com.tz.gg.kits.textscale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.tz.gg.kits.log.TabLogger;

public final class TextScaleTextView extends AppCompatTextView {
    private final TextScaleHelper scaler;

    public TextScaleTextView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextScaleTextView(@NonNull Context context, AttributeSet attrs, int defAttrsTyle) {
        super(context, attrs, defAttrsTyle);
        // Built after super so that the helper's fallback can read the text size the view has
        // already resolved.
        scaler = new TextScaleHelper(this, context, attrs, defAttrsTyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TabLogger.instance.logTab("TextScaleTextView", "onAttachedToWindow: ");
        if (!isInEditMode()) {
            scaler.register();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TabLogger.instance.logTab("TextScaleTextView", "onDetachedFromWindow: ");
        if (!isInEditMode()) {
            scaler.unregister();
        }
    }

    public final void setBaseTextSize(float textSize) {
        scaler.setBaseTextSize(textSize);
    }

    /**
     * k is a TypedValue unit; for example (COMPLEX_UNIT_PX, 30) at scale 1.2 shows 36 px.
     */
    public final void applyTextSize(int k, float textSize) {
        scaler.applyTextSize(k, textSize);
    }
}
