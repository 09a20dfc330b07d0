package com.dn.vi.app.base.view.drawable;

import android.graphics.Paint;

import n.b0.c.a_2;
import n.b0.d.m_2;

/**
 * Stateless shared factory. Each invoke returns a new default Paint, and its color is set later
 * when drawing.
 */
final class PaintInitializer extends m_2<Paint> implements a_2<Paint> {
    public static final PaintInitializer INSTANCE;

    public final Paint invoke() {
        return new Paint();
    }

    PaintInitializer() {
        super(0);
    }

    static {
        PaintInitializer instance = new PaintInitializer();
        INSTANCE = instance;
    }
}
