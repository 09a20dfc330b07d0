/*
 * Callback that hands back one result of type T through onResult.
 */
package com.vellafen.openlib.model;

/**
 * 单值回调
 */
public interface Callback2<T> {

  void onResult(T data);
}
