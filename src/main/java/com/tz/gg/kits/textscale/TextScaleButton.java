/*
 * A Button whose text size follows the shared text scale through a TextScaleHelper. It subscribes
 * on attach and unsubscribes on detach, skipping both in edit mode. setBaseTextSize sets an SP
 * base that the current scale multiplies.
 */
package com.tz.gg.kits.textscale;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class TextScaleButton extends AppCompatButton {
    private final TextScaleHelper scaler;

    public TextScaleButton(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public TextScaleButton(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Built after super so that, without a text size attribute, the helper can fall back to
        // the size the button already resolved.
        scaler = new TextScaleHelper(this, context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            scaler.register();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            scaler.unregister();
        }
    }

    public final void setBaseTextSize(float textSize) {
        scaler.setBaseTextSize(textSize);
    }
}
