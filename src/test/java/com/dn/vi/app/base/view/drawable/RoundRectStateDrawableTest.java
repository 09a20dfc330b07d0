/*
 * Checks that RoundRectStateDrawable.getPadding, on a drawable built with -1 as its second
 * argument, returns false and writes zero insets into the Rect it is given.
 */
package com.dn.vi.app.base.view.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The dialog background's getPadding answers in the caller's Rect (no padding set: all zero).
 */
@RunWith(RobolectricTestRunner.class)
public class RoundRectStateDrawableTest {

    @Test
    public void getPaddingFillsTheCallersRect() {
        RoundRectStateDrawable drawable = new RoundRectStateDrawable(RuntimeEnvironment.getApplication(), -1);
        // Seeding every side with 7 shows that the call overwrote the caller's values rather than
        // leaving them as they were.
        Rect padding = new Rect(7, 7, 7, 7);
        assertFalse(drawable.getPadding(padding));
        assertEquals(new Rect(0, 0, 0, 0), padding);
    }
}
