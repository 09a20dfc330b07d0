/*
 * A zero-argument Kotlin function that builds a fresh AppCoreDelegate on each invoke. AppProxy's
 * constructor passes the shared INSTANCE to a lazy.
 */
package com.tz.gg.appproxy.core;

import com.tz.gg.appproxy.core.impl.AppCoreDelegate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CoreDelegateInitializer extends Lambda<AppCoreDelegate> implements Function0<AppCoreDelegate> {
    public static final CoreDelegateInitializer INSTANCE = new CoreDelegateInitializer();

    CoreDelegateInitializer() {
        super(0);
    }

    @Override
    public final AppCoreDelegate invoke() {
        return new AppCoreDelegate();
    }
}
