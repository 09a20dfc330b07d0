/*
 * Abstract binding for the embedded web layout, exposing its root LinearLayout and Toolbar. The
 * inflate helpers hand the layout id to the library's inflation. The library then creates the
 * concrete subclass that fills these final fields.
 */
package com.tz.gg.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.R;

public abstract class WebEmbedBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final Toolbar toolbar;

  protected WebEmbedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public static WebEmbedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebEmbedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast to WebEmbedBinding by the generic return type, so the layout must be one
    // the library maps to this binding class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pi__layout_web_embed, root, attachToRoot, component);
  }
}
