package com.qq.e.base;

/**
 * Marks an out-of-app page that still counts as in the app for the game SDK.
 */
public interface IInApp {
}
