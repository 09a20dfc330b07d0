/*
 * Zero-argument factory passed to Kotlin lazy in AdCacheManager; each invoke builds a new manager,
 * and the lazy holder calls it once.
 */
package com.vellafen.apiimpl.ad.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CacheManagerFactory extends Lambda<AdCacheManager> implements Function0<AdCacheManager> {
    public static final CacheManagerFactory INSTANCE = new CacheManagerFactory();

    CacheManagerFactory() {
        super(0);
    }

    @Override
    public final AdCacheManager invoke() {
        return new AdCacheManager();
    }
}
