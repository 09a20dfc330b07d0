package com.qq.e.base;

/**
 * Marks the app's own pages; the game SDK only activates on contexts that carry it.
 */
public interface IBase {
}
