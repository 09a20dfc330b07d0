/*
 * A Callable that returns the long given to its constructor on every call; RemoteConfig passes
 * 120L.
 */
package com.tz.gg.appproxy.config2;

public final class ConstantLongProvider<V> implements java.util.concurrent.Callable<java.lang.Long> {
    final long value;

    @java.lang.Override
    public final java.lang.Long call() {
        return value;
    }

    public ConstantLongProvider(long j) {
        value = j;
    }
}
