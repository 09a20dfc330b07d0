/*
 * A zero-argument Kotlin function used as the lazy initializer for AppProxy's singleton. Each
 * invoke builds a new AppProxy, and the lazy wrapper calls it once.
 */
package com.tz.gg.appproxy.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AppProxyInitializer extends Lambda<AppProxy> implements Function0<AppProxy> {
    public static final AppProxyInitializer INSTANCE = new AppProxyInitializer();

    AppProxyInitializer() {
        super(0);
    }

    @Override
    public final AppProxy invoke() {
        return new AppProxy();
    }
}
