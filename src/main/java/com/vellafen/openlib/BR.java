/*
 * The mapper's convertBrIdToString turns these two ids back into their names.
 */
package com.vellafen.openlib;

/**
 * The data-binding ids of com.vellafen.openlib: the dialogs' one variable, viewModel.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
