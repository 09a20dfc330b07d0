/*
 * Fills its bounds with one solid color, inset on each side by the left, top, right and bottom
 * fields, and draws nothing while the color is 0. Paint and Rect come from the shared initializers
 * through LazyKt.lazy, so both are created on first draw and then reused. The intrinsic size is
 * fixed at construction.
 */
package com.dn.vi.app.base.view.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SolidRectDrawable extends Drawable {
    private final int width;
    private final Lazy paint$delegate;
    private final Lazy rect$delegate;
    private final int height;
    private int color;
    private int top;
    private int bottom;
    private int left;
    private int right;

    private Paint getPaint() {
        return (Paint)this.paint$delegate.getValue();
    }

    private Rect getRect() {
        return (Rect)this.rect$delegate.getValue();
    }

    public final void setColor(int value) {
        color = value;
        // Redraws on every call, even when the color is unchanged.
        invalidateSelf();
    }

    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (color != 0) {
            this.getPaint().setColor(color);
            // The cached rect is reset from the bounds on every draw before the insets are
            // applied, so the insets never accumulate.
            this.getRect().set(this.getBounds());
            getRect().left += left;
            getRect().top += top;
            getRect().right -= right;
            getRect().bottom -= bottom;
            canvas.drawRect(getRect(), getPaint());
        }
    }

    public int getOpacity() {
        return -2;
    }

    public void setAlpha(int i) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public int getIntrinsicWidth() {
        return width;
    }

    public int getIntrinsicHeight() {
        return height;
    }

    public SolidRectDrawable(int width, int height) {
        this.width=width;
        this.height=height;
        this.paint$delegate = LazyKt.lazy(PaintInitializer.INSTANCE);
        this.rect$delegate = LazyKt.lazy(RectInitializer.INSTANCE);
    }

    public SolidRectDrawable(int size) {
        // A single size gives a square, for example 24 by 24.
        this(size, size);
    }
}
