/*
 * Abstract data-binding base that keeps public references to a toolbar and a content LinearLayout
 * supplied by a subclass constructor.
 */
package com.vellafen.openlib.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

  public final LinearLayout contentLayout;

  public final Toolbar toolbar;

  protected ToolbarBaseBinding(Object obj, View root, int localFieldCount,
      LinearLayout contentLayout,Toolbar toolbar) {

    super(obj, root, localFieldCount);
    this.contentLayout = contentLayout;

    this.toolbar = toolbar;
  }
}
