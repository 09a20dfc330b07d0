package com.vellafen.api.util;

/**
 * The callback the ad API hands its results to: a Callback under the name most callers use.
 */
@FunctionalInterface
public interface Callback2<T> extends Callback<T> {
}
