package com.tz.gg.kits.c;

import n.b0.d.m_2;

/**
 * Each invoke builds a new interceptor. The single shared instance comes from instanceLazy calling
 * it only once.
 */
final class InstanceFactory extends m_2<DeepLinkInterceptor> implements n.b0.c.a_2<DeepLinkInterceptor> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    public final DeepLinkInterceptor invoke() {
        return new DeepLinkInterceptor();
    }

    InstanceFactory() {
        super(0);
    }
}
