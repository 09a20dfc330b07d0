/*
 * Paints a filled rectangle, rounded when radius exceeds 1, with an optional stroke outline on
 * top. While the pressed state matches, it swaps in the pressed fill and stroke colors.
 * onBoundsChange copies the bounds into rectF, which draw and getOutline use for rounded shapes;
 * with autoRadius it also sets the radius to half the height. Pressed tracking runs only when
 * pressedFillColor is non-zero, since both isStateful and onStateChange check it.
 */
package com.dn.vi.app.base.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

import kotlin.jvm.internal.Intrinsics;

public final class RoundRectStateDrawable extends Drawable {

    private final int[] stateSet;
    private boolean pressed;
    private final Paint paint;
    private boolean autoRadius;
    private int strokeColor;
    private int fillColor;
    private int pressedStrokeColor;
    private int pressedFillColor;
    private float radius;
    private float strokeWidth;
    private final RectF rectF;
    private final Rect padding;
    private final Point size;

    public RoundRectStateDrawable(Context context, int fillColor) {
        this.stateSet = new int[]{android.R.attr.state_pressed};
        // Flag 1 enables anti-aliasing, which smooths the rounded corners.
        this.paint = new Paint(1);
        this.fillColor=fillColor;
        this.strokeWidth=1.0F;
        // Without a context, the radius falls back to 5.
        this.radius=context !=null? com.dn.vi.app.base.app.DeviceMetrics.dip(context,2):5f;
        this.rectF = new RectF();
        this.padding = new Rect();
        this.size = new Point();
        this.paint.setStyle(Paint.Style.FILL);
    }

    public final void setRadius(float value) {
        if (this.radius != value) {
            this.radius = value;
            this.invalidateSelf();
        }

    }

    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Paint p = this.paint;
        // pressed colors apply only while pressed and when set
        int fillColor = this.pressed && this.pressedFillColor != 0 ?this.pressedFillColor :this.fillColor;
        p.setColor(fillColor);
        int strokeColor = this.pressed && this.pressedStrokeColor != 0 ?this.pressedStrokeColor :this.strokeColor;
        // Skips drawing entirely when the chosen fill and stroke colors are both 0.
        if (this.paint.getColor() == 0 && strokeColor == 0) {
            return;
        }

        // rectF holds the bounds only after onBoundsChange; at radius 1 or below, the plain bounds
        // are used instead.
        if (this.radius > 1.0F) {
            canvas.drawRoundRect(this.rectF, this.radius, this.radius, this.paint);
        } else {
            canvas.drawRect(this.getBounds(), this.paint);
        }

        if (strokeColor != 0) {
            // The fill style is saved and restored so the next draw fills again; the color is
            // reset at the start of each draw anyway.
            Paint.Style style = this.paint.getStyle();
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(this.strokeWidth);
            this.paint.setColor(strokeColor);
            if (this.radius > 1.0F) {
                canvas.drawRoundRect(this.rectF, this.radius, this.radius, this.paint);
            } else {
                canvas.drawRect(this.getBounds(), this.paint);
            }
            this.paint.setStyle(style);
        }
    }

    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public int getIntrinsicWidth() {
        // Falls back to 35 pixels when no positive width is set; the height follows the same rule.
        return this.size.x > 0 ?this.size.x : 35;
    }

    public int getIntrinsicHeight() {
        return this.size.y > 0 ?this.size.y : 35;
    }

    public void getOutline(Outline outline) {
        Intrinsics.checkNotNullParameter(outline, "outline");
        if (this.radius > 1.0F) {
            // The edges are truncated to int while the radius stays fractional.
            outline.setRoundRect((int)this.rectF.left, (int)this.rectF.top, (int)this.rectF.right, (int)this.rectF.bottom, this.radius);
        } else {
            outline.setRect(this.getBounds());
        }

        outline.setAlpha(1.0F);
    }

    public boolean getPadding(Rect p) {
        Intrinsics.checkNotNullParameter(p, "p");
        // Own padding applies only when all four sides are non-zero; otherwise the base result is
        // returned.
        if (this.padding.left != 0 && this.padding.top != 0 && this.padding.right != 0 && this.padding.bottom != 0) {
            p.set(this.padding);
            return true;
        }
        return super.getPadding(p);
    }

    public boolean isStateful() {
        return this.pressedFillColor != 0?true:super.isStateful();
    }

    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.rectF.set(bounds);
        if (this.autoRadius) {
            // Example: bounds 40 pixels tall give radius 20, a pill shape.
            this.setRadius(this.rectF.height() / 2.0F);
        }

    }

    protected boolean onStateChange(int[] state) {
        // Returning true when pressed flips asks for a redraw; without a pressedFillColor, the
        // state is ignored and false is returned.
        if (state != null && this.pressedFillColor != 0) {
            boolean temp = StateSet.stateSetMatches(this.stateSet, state);
            if (this.pressed != temp) {
                this.pressed = temp;
                return true;
            }
            return super.onStateChange(state);
        }

        return false;
    }
}
