/*
 * A text view that, while it is attached to a window, shows its text one more character at a time
 * in a repeating loop, and puts the full text back when it is detached. On attach, the current
 * text is saved in `sourceText` and an animator is started. Each animation frame sets the text to
 * a prefix of that saved copy. Text set while the view is attached is overwritten by the next
 * frame.
 */
package com.tz.gg.zz.popup.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingTextView extends AppCompatTextView {
    private CharSequence sourceText;
    private ValueAnimator animator;

    /**
     * Uses the same default-argument mask as the other widgets: bit 2 drops `attributeSet` and bit
     * 4 makes the style 0.
     */
    public LoadingTextView(Context context, AttributeSet attributeSet, int n, int n2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (n2 & 2) != 0 ? (AttributeSet)null : attributeSet, (n2 & 4) != 0 ? 0 : n);
    }

    private final void startTextAnimation() {
        // Cancels any earlier animator so that two animators never write the text at once.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // The saved copy must be taken before any frame runs, because frames replace the visible
        // text with a prefix.
        this.sourceText = this.getText();
        CharSequence charSequence = this.sourceText;
        int n = charSequence != null ? charSequence.length() : 0;
        // Null or empty text starts no animation.
        if (n <= 0) {
            return;
        }
        // Runs from 1 to n characters. For "Loading" (7 chars) it shows "L" through "Loading"
        // every 500 ms, repeating forever. The accelerate interpolator makes
        // later characters appear faster.
        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(1, n);
        Intrinsics.checkNotNullExpressionValue(valueAnimator2, "it");
        valueAnimator2.setDuration(500L);
        valueAnimator2.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator2.setInterpolator(new AccelerateInterpolator());
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener(){

            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                Intrinsics.checkNotNullExpressionValue(valueAnimator, "animation");
                Object object = valueAnimator.getAnimatedValue();
                if (!(object instanceof Integer)) {
                    object = null;
                }
                Integer n = (Integer)object;
                // A missing or non-`Integer` value becomes 0, which shows an empty prefix.
                int n2 = n != null ? n.intValue() : 0;
                CharSequence text = LoadingTextView.this.sourceText;
                // The value stays between 1 and n, so `subSequence` stays inside the saved text.
                LoadingTextView.this.setText(text != null ? text.subSequence(0, n2) : null);
            }
        });
        valueAnimator2.start();
        Unit unit = Unit.INSTANCE;
        this.animator = valueAnimator2;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startTextAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The text is restored only when an animator was created at some point.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            // Putting back the full text means the next attach saves the whole string, not a
            // partial prefix.
            this.setText(this.sourceText);
        }
    }

    /**
     * Nothing is animated here; the animation starts in `onAttachedToWindow`.
     */
    public LoadingTextView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public LoadingTextView(Context context, AttributeSet attributeSet) {
        // Passes mask 4, which keeps `attributeSet` and sets the style to 0.
        this(context, attributeSet, 0, 4, null);
    }
}
