/*
 * A TextView that shrinks its text to fit one line's width. onMeasure records the available width
 * minus a margin. onDraw measures the text and, when it overflows, sets a proportionally smaller
 * pixel size that is clamped between the minimum and maximum sizes. The defaults are 8dp and 16dp
 * with a 6dp margin, and each can be overridden by CustomFitViewTextView attributes. The setters
 * only store values, which take effect on the next measure or draw.
 */
package com.brilavan.core.kinetic.fittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilavan.core.common.toast.DensityUtil;
import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.kinetic.R;

public class AutoFitTextView extends AppCompatTextView {

    /**
     * These starting values are replaced in initAttributes; all three fields hold pixel values
     * from then on.
     */
    private float minTextSize = 4f;
    private float maxTextSize = 10f;

    private float mMargin = 6;

    //与布局文件大小相对应的view大小
    private int mViewWidth;

    public AutoFitTextView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }


    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * The defaults are converted from dp to pixels first, so any attribute left out of the XML
     * keeps its dp-based value; getDimension also returns pixels.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        minTextSize  = DensityUtil.dip2px(context,8);
        maxTextSize  = DensityUtil.dip2px(context,16);
        mMargin = DensityUtil.dip2px(context,6);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFitViewTextView);
            minTextSize = a.getDimension(R.styleable.CustomFitViewTextView_customMinTextSize,minTextSize);
            maxTextSize = a.getDimension(R.styleable.CustomFitViewTextView_customMaxTextSize,maxTextSize);
            mMargin = a.getDimension(R.styleable.CustomFitViewTextView_customMargin, mMargin);
            a.recycle();
        }
    }

    public float getmMargin() {
        return mMargin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }

    public void setmMargin(float mMargin) {
        this.mMargin = mMargin;
    }

    public void setmMaxTextSize(float mMaxTextSize) {
        this.maxTextSize = mMaxTextSize;
    }

    public void setmMinTextSize(float mMinTextSize) {
        this.minTextSize = mMinTextSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint mTestPaint = getPaint();
        float oldTextSize = getTextSize();
        float oldTextLength = mTestPaint.measureText(getText().toString());
        // Text is only ever shrunk: text that already fits is left at its current size, even below
        // maxTextSize.
        if (oldTextLength > mViewWidth) {

            //Ajdust Max TextSize to text length
            float adjustTextSize = mViewWidth / (oldTextLength / oldTextSize);

            //Clamp the value to the configured range
            if (adjustTextSize < minTextSize) {
                adjustTextSize = minTextSize;
            }

            // The maximum clamp runs after the minimum clamp, so if the minimum were set above the
            // maximum, the maximum would win.
            if (adjustTextSize > maxTextSize) {
                adjustTextSize = maxTextSize;
            }
            Logger2.debug("CustomFitViewTextView","mViewWidth:"+mViewWidth);
            Logger2.debug("CustomFitViewTextView","mMinTextSize:"+minTextSize+",newTextSize:"+adjustTextSize+",mMaxTextSize:"+maxTextSize);
            // The current frame has already been drawn at the old size by super.onDraw;
            // setTextSize schedules a new layout and draw at the adjusted size.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, adjustTextSize);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // The spec size is used whatever its mode, and the cast truncates. For example, a 320px
        // spec with an 18px margin gives 302.
        mViewWidth = (int) (widthSize - mMargin);
    }

}
