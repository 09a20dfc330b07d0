package com.qq.e.base;

/**
 * Marks the app's start page; the game SDK begins its network channel setup there.
 */
public interface IStart {
}
