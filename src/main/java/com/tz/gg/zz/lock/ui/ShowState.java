/*
 * Three outcomes of showing content; ShowStateHolder lets EMPTY or ERROR be replaced.
 */
package com.tz.gg.zz.lock.ui;

public enum  ShowState {
    EMPTY, SUCCESS, ERROR
}
