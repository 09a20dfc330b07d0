/*
 * Draws the wrapped drawable, then paints solid strips thickness pixels wide along each edge whose
 * bits are all set in gravity. When inset is positive, each strip is shortened by inset at both
 * ends. One Rect is reused for every strip, and the fill Paint is built lazily on first draw from
 * the current color. Companion.attach reuses a BorderDrawable already set as a view's background.
 * Otherwise it wraps the existing background, or a transparent ColorDrawable when there is none,
 * and installs the wrapper.
 */
package com.dn.vi.app.base.view.drawable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

@SuppressLint({"RestrictedApi"})
public final class BorderDrawable extends androidx.appcompat.graphics.drawable.DrawableWrapper {
    private int color;
    private int thickness;
    private int gravity;
    private int inset;
    private final Lazy paint$delegate;
    private final Rect rect;
    static public final Companion Companion = new Companion(null);

    public final int getColor() {
        return this.color;
    }

    private final Paint getPaint() {
        return (Paint) this.paint$delegate.getValue();
    }

    // Ignores repeated values and values of zero or below; any other value triggers a redraw.
    public final void setGravity(int value) {
        if (gravity != value && value > 0) {
            gravity = value;
            invalidateSelf();
        }

    }

    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The wrapped content is drawn first, so the borders paint over it.
        super.draw(canvas);
        Rect r = rect;
        Rect bounds = this.getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
        // Each side is tested with all of its bits, so sides can combine: gravity 112 passes the
        // 48 and 80 tests and draws top and bottom strips, while 7 passes both 3 and 5 and draws
        // left and right strips.
        if ((gravity & 3) == 3) {
            r.set(bounds);
            r.right = r.left + thickness;
            // Example: bounds from 0 to 100 tall with inset 10 give a strip from 10 to 90.
            if (inset > 0) {
                r.top += inset;
                r.bottom -= inset;
            }

            canvas.drawRect(r, this.getPaint());
        }

        if ((gravity & 48) == 48) {
            r.set(bounds);
            r.bottom = r.top + thickness;
            if (inset > 0) {
                r.left += inset;
                r.right -= inset;
            }

            canvas.drawRect(r, this.getPaint());
        }

        if ((gravity & 5) == 5) {
            r.set(bounds);
            r.left = r.right - thickness;
            if (inset > 0) {
                r.top += inset;
                r.bottom -= inset;
            }

            canvas.drawRect(r, this.getPaint());
        }

        if ((gravity & 80) == 80) {
            r.set(bounds);
            r.top = r.bottom - thickness;
            if (inset > 0) {
                r.left += inset;
                r.right -= inset;
            }

            canvas.drawRect(r, this.getPaint());
        }

    }

    public BorderDrawable(Drawable drawable) {
        super(drawable);
        this.color = (int) 4293783021L;
        // The default is a 1-pixel strip along the top only (gravity 48).
        this.thickness = 1;
        this.gravity = 48;

        // lazily builds a fill paint in the border color
        final class BorderPaintInitializer extends Lambda<Paint> implements Function0<Paint> {
            @Override
            public final Paint invoke() {
                Paint paint = new Paint();
                // The color is read once, when the lazy value is first used.
                paint.setColor(BorderDrawable.this.getColor());
                paint.setStyle(Paint.Style.FILL);
                return paint;
            }

            BorderPaintInitializer() {
                super(0);
            }
        }

        this.paint$delegate = LazyKt.lazy(new BorderPaintInitializer());
        this.rect = new Rect();
    }

    static public final class Companion {

        public final BorderDrawable attach(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            Drawable drawable = view.getBackground();
            BorderDrawable result;
            if (!(drawable instanceof BorderDrawable)) {
                // A missing background is replaced by a transparent ColorDrawable, so the wrapper
                // always has content.
                BorderDrawable created = new BorderDrawable(drawable == null ? (Drawable) (new ColorDrawable(0)) : drawable);
                view.setBackground((Drawable) created);
                result = created;
            } else {
                result = (BorderDrawable) drawable;
            }

            return result;
        }

        private Companion() {
        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
