/*
 * Shared stateless factory that hands a new default Paint to each LazyKt.lazy using it, as
 * SolidRectDrawable does, so every lazy owns its own Paint.
 */
package com.dn.vi.app.base.view.drawable;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PaintInitializer extends Lambda<Paint> implements Function0<Paint> {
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
