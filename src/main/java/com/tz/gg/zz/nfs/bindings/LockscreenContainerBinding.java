/*
 * Gives typed access to views of the lsc__layout_dialog_lockscreen_container layout, built through
 * the static inflate methods. The lockClose view is stored as closeButton. lockBottomLyt, not the
 * layout's root, is exposed as rootLayout.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

public abstract class LockscreenContainerBinding extends ViewDataBinding {
  public final AppCompatImageButton closeButton;

  public final AppCompatButton lockButton;

  public final ConstraintLayout rootLayout;

  protected LockscreenContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View divider, ConstraintLayout lockBottomLyt,
      AppCompatButton lockButton, AppCompatImageButton lockClose,
      ConstraintLayout lockToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = lockClose;
    this.lockButton = lockButton;
    this.rootLayout = lockBottomLyt;
  }

  public static LockscreenContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockscreenContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout id and returns the binding class mapped to it.
    // attachToRoot works as it does with LayoutInflater.
    return inflateInternal(inflater, R.layout.lsc__layout_dialog_lockscreen_container, root, attachToRoot, component);
  }
}
