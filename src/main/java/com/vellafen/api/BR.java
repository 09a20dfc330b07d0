/*
 * Only _all is defined, the id data binding uses when every property changes at once.
 */
package com.vellafen.api;

/**
 * The data-binding ids of com.vellafen.api: its layouts declare no variables.
 */
public class BR {
  public static final int _all = 0;
}
