/*
 * Typed view holder for news_fragment_scenes, which exposes one container view.
 * NewsFragmentScenesBindingImpl supplies that view, and the inflate methods load the fixed layout
 * through inflateInternal.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tz.gg.newsfeed.R;

/**
 * Holds the popup scene's container. It declares no bindable variables.
 */
public abstract class NewsFragmentScenesBinding extends StaticBinding {
  public final android.widget.LinearLayout containerLayout;

  /**
   * _localFieldCount counts observed fields; the Impl passes 0 because nothing is bound.
   */
  protected NewsFragmentScenesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  /**
   * Falls back to the default DataBindingComponent, which is null unless the app set one.
   */
  public static NewsFragmentScenesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsFragmentScenesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.news_fragment_scenes, root, attachToRoot, component);
  }
}
