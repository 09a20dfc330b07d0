package com.vellafen.api.util;

/**
 * 一些工具类
 * 实现自定义回调
 *
 * @param <T> 参数1的类型
 * @param <O> 参数2的类型
 */
@FunctionalInterface
public interface BiCallback<T, O> {
    /**
     * Receives two values in one call. Null handling is up to the implementation.
     */
    void accept(T value, O other);
}
