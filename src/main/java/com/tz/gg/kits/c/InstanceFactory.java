/*
 * Zero-argument Kotlin function object that builds a new DeepLinkInterceptor each time it runs;
 * the lazy singleton holder calls it once.
 */
package com.tz.gg.kits.c;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<DeepLinkInterceptor> implements Function0<DeepLinkInterceptor> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public final DeepLinkInterceptor invoke() {
        return new DeepLinkInterceptor();
    }

    InstanceFactory() {
        super(0);
    }
}
