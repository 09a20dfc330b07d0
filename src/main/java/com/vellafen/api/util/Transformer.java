/*
 * Single-method function that maps a value of type T to R.
 */
package com.vellafen.api.util;

@FunctionalInterface
public interface Transformer<T, R> {
    R apply(T value);
}
