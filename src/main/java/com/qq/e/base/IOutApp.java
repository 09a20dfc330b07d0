package com.qq.e.base;

/**
 * Marks pages shown outside the app's own use; the game SDK does not count them as active.
 */
public interface IOutApp {
}
