/*
 * Caches the first non-null result of create() and returns it on later getValue2() calls; a null
 * result makes create() run again.
 */
package com.vellafen.api.lazy;

public abstract class LazyValue<T> {
    private T value;

    public final T getValue2() {
        if (value == null) {
            value = create();
        }
        return value;
    }

    public abstract T create();

}
