/*
 * Abstract binding for the web toolbar layout, whose only exposed view is its root Toolbar. The
 * static helpers inflate that layout through the library, which supplies the concrete subclass.
 */
package com.tz.gg.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.R;

public abstract class WebToolbarBinding extends ViewDataBinding {

  public final Toolbar toolbar;

  protected WebToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // The toolbar is the layout's root view, filled from slot 0 by the subclass.
    this.toolbar = toolbar;
  }

  public static WebToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id selects the toolbar layout, and the generic cast to WebToolbarBinding depends
    // on it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pi__layout_web_toolbar, root, attachToRoot, component);
  }
}
