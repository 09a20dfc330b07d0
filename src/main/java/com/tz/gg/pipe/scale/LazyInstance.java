/*
 * Supplies the factory that the lazy holder in TextScaleLive calls to build its single shared
 * instance.
 */
package com.tz.gg.pipe.scale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

final class LazyInstance extends Lambda<TextScaleLive> implements Function0<TextScaleLive> {
    public static final LazyInstance INSTANCE = new LazyInstance();

    @Override
    public final TextScaleLive invoke() {
        return new TextScaleLive((DefaultConstructorMarker) null);
    }

    LazyInstance() {
        super(0);
    }
}
