/*
 * Guards the draw pass of an image view. Before calling the normal onDraw, it checks whether the
 * current drawable wraps a bitmap that is already recycled; if so, nothing is drawn for that
 * frame.
 */
package com.vellafen.admodule.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that skips drawing a bitmap the ad SDK has already recycled, instead of failing
 * with "Canvas: trying to use a recycled bitmap".
 */
public class CompatRecycledImageView extends AppCompatImageView {

    public CompatRecycledImageView(Context context) {
        super(context);
    }

    public CompatRecycledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatRecycledImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable instanceof BitmapDrawable) {
            android.graphics.Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null bitmap, or a drawable of any other kind, still goes to the normal draw; only
            // a recycled bitmap is skipped.
            if (bitmap != null && bitmap.isRecycled()) {
                return;
            }
        }
        super.onDraw(canvas);
    }
}
