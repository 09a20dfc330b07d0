/*
 * Computes a value on first read and then caches it, in the shape of a Kotlin property delegate.
 * getValue tries valueProvider first and falls back to defaultValueProvider when that returns
 * null. A non-null result is cached for later reads. If both providers return null, checkNotNull
 * throws, and the next read runs both providers again.
 */
package com.dn.vi.app.cm.lazy;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public class LazyValue {
    private final Callable defaultValueProvider;
    private final Callable valueProvider;
    private Object value;

    public LazyValue(Callable defaultValueProvider, Callable valueProvider) {
        this.defaultValueProvider = defaultValueProvider;
        this.valueProvider = valueProvider;
    }

    public Object getValue(Object o, KProperty<?> property) {
        if (value == null) {
            try {
                value = valueProvider.call();
            } catch (Exception e) {
                // sneakyThrow itself throws; the leading throw only satisfies Java's flow rules.
                throw sneakyThrow(e);
            }
        }
        if (value == null) {
            try {
                value = defaultValueProvider.call();
            } catch (Exception e) {
                throw sneakyThrow(e);
            }
        }

        Object result = value;
        // Fails when both providers returned null.
        Intrinsics.checkNotNull(result);
        return result;
    }

    // Rethrows a provider's checked exception unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
