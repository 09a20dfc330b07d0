/*
 * Reads the application meta-data value stored under one fixed key, falling back to a
 * caller-supplied default. It only fixes the key of PrefStringCallable, so call() behaves exactly
 * as in that base class.
 */
package com.tz.gg.pipe.daemon;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CarAppKeyReader extends PrefStringCallable {
    public CarAppKeyReader(Context context, String defaultVal) {
        super(context, "com.google.android.gms.car.application", defaultVal);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defaultVal, "defaultVal");
    }

    // Default-arguments constructor: mask bit 0x2 selects an empty default value
    public CarAppKeyReader(Context context, String defaultVal, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? "" : defaultVal);
    }
}
