/*
 * Supplies the factory that the lazy holder in TextScaleSettings calls to build its single shared
 * instance.
 */
package com.tz.gg.pipe.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

final class LazyInstance extends Lambda<TextScaleSettings> implements Function0<TextScaleSettings> {
    public static final LazyInstance INSTANCE = new LazyInstance();

    @Override
    public final TextScaleSettings invoke() {
        return new TextScaleSettings((DefaultConstructorMarker) null);
    }

    LazyInstance() {
        super(0);
    }
}
