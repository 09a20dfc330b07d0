package com.dn.vi.app.base.view.drawable;

import android.graphics.Rect;

import n.b0.c.a_2;
import n.b0.d.m_2;

/**
 * Stateless shared factory. Each invoke returns a new empty Rect, so callers never share one.
 */
final class RectInitializer extends m_2<Rect> implements a_2<Rect> {
    public static final RectInitializer INSTANCE;

    public final Rect invoke() {
        return new Rect();
    }

    RectInitializer() {
        super(0);
    }

    static {
        RectInitializer instance = new RectInitializer();
        INSTANCE = instance;
    }
}
