/*
 * Only _all is defined, the id data binding uses when every property changes at once.
 */
package com.vellafen.admodule;

/**
 * The data-binding ids of com.vellafen.admodule: its layouts declare no variables.
 */
public class BR {
  public static final int _all = 0;
}
