/*
 * A Callable that returns the int given to its constructor on every call; RemoteConfig passes 50.
 */
package com.tz.gg.appproxy.config2;

public final class ConstantIntProvider<V> implements java.util.concurrent.Callable<java.lang.Integer> {
    final int value;

    @java.lang.Override
    public final java.lang.Integer call() {
        return value;
    }

    public ConstantIntProvider(int i) {
        value = i;
    }
}
