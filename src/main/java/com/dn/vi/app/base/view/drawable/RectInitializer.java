/*
 * Shared stateless factory that gives a new empty Rect to each LazyKt.lazy using it, so every
 * SolidRectDrawable owns its own Rect.
 */
package com.dn.vi.app.base.view.drawable;

import android.graphics.Rect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RectInitializer extends Lambda<Rect> implements Function0<Rect> {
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
