/*
 * Data-binding base for a layout holding a toolbar container and a web container, fixed to no
 * observed fields.
 */
package com.tz.gg.pipe.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout toolbarContainer, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
