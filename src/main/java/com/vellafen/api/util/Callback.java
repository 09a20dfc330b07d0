package com.vellafen.api.util;

/**
 * 一些工具类
 * 实现自定义回调
 *
 * @param <T> 接收回调类
 */
@FunctionalInterface
public interface Callback<T> {
    /**
     * Called with a single result. ImageManager sends LiveDataResponse error values through it.
     */
    void accept(T value);
}
