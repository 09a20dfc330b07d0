/*
 * ViewPager that installs a fixed page transformer in both constructors, so every page change is
 * drawn as a flip rather than a slide.
 */
package com.tz.gg.zz.cardscreen.flipviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The card screen's pager: its pages turn over like cards around their vertical axis.
 */
public class FlipViewPager extends ViewPager {

    public FlipViewPager(Context context) {
        this(context, null);
    }

    public FlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // The translation cancels the pager's own slide, so every page stays in place and
                // only rotates. Example: position 0.3 gives a rotation of -54 degrees and stays
                // visible; from 0.5 on the page is edge-on or past it and hidden, so only one face
                // is ever seen.
                page.setTranslationX(-position * page.getWidth());
                page.setRotationY(position * -180f);
                page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
            }
        });
    }
}
