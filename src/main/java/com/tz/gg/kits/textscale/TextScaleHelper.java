/*
 * Keeps a TextView's text size equal to a base size times a scale factor published by
 * TextScaleLive. The constructor reads the base size in pixels. register subscribes scaleObserver,
 * and each scale change or applyTextSize call applies base times scale in the stored unit. Each
 * register needs a matching unregister, which removes scaleObserver again.
 */
package com.tz.gg.kits.textscale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tz.gg.kits.R;
import com.tz.gg.pipe.scale.TextScaleLive;

public final class TextScaleHelper {
    private final TextView textView;

    /**
     * Base size before scaling, in the unit held by unit; scale starts at 1, so until the first
     * update the view shows the base size.
     */
    private float textSize = 1f;
    private float scale = 1f;
    /**
     * Pixels after construction, switched to SP by setBaseTextSize or to any unit by
     * applyTextSize.
     */
    private int unit;

    private final Observer<Float> scaleObserver = new Observer<Float>() {
        @Override
        public final void onChanged(Float scale) {
            // The scale is stored before applying, so a later applyTextSize also uses it.
            TextScaleHelper.this.scale = scale;
            TextView textView = TextScaleHelper.this.getTextView();
            textView.setTextSize(unit, scaleTextSize(TextScaleHelper.this));
        }
    };

    /**
     * For example, base 14 sp and scale 1.5 give 21 sp.
     */
    private static float scaleTextSize(TextScaleHelper self) {
        return self.textSize * self.scale;
    }

    public TextScaleHelper(TextView textView, Context context, AttributeSet attrs, int defStyleAttr) {
        this.textView = textView;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TextScale, defStyleAttr, 0);
        // getDimension returns pixels, which is why the unit is set to PX; a missing attribute
        // yields 0.
        textSize = ta.getDimension(R.styleable.TextScale_android_textSize, 0);
        unit = TypedValue.COMPLEX_UNIT_PX;
        ta.recycle();

        // Any size below 1 px, including the missing-attribute 0, falls back to the view's current
        // text size, which is also in pixels.
        if (textSize < 1f) {
            textSize = textView.getTextSize();
        }
    }

    /**
     * Checks the context and one level of base context only; a more deeply wrapped activity yields
     * null.
     */
    private LifecycleOwner findLifecycleOwner(Context context) {
        if (context instanceof FragmentActivity) {
            return (LifecycleOwner) context;
        }
        if (context instanceof ContextWrapper) {
            Context ctx = ((ContextWrapper) context).getBaseContext();
            if (ctx instanceof FragmentActivity) {
                return (LifecycleOwner) ctx;
            }
        }
        return null;
    }

    public final TextView getTextView() {
        return textView;
    }

    public final void register() {
        Context context = textView.getContext();
        LifecycleOwner lifecycleOwner = findLifecycleOwner(context);
        // With an owner the observation ends with its lifecycle; otherwise observeForever holds
        // the observer until unregister removes it.
        if (lifecycleOwner != null) {
            TextScaleLive.companion.loadLevel().getScale().observe(lifecycleOwner, scaleObserver);
        } else {
            TextScaleLive.companion.loadLevel().getScale().observeForever(scaleObserver);
        }
    }

    public final void unregister() {
        Observer<Float> observer = scaleObserver;
        TextScaleLive.companion.instance().getScale().removeObserver(observer);
    }

    public final void setBaseTextSize(float textSize) {
        applyTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * The first argument is a TypedValue unit that is kept for later rescaling, and the size is
     * stored unscaled.
     */
    public final void applyTextSize(int px, float textSize) {
        this.textSize = textSize;
        this.unit = px;
        textView.setTextSize(px, textSize * scale);
    }
}
