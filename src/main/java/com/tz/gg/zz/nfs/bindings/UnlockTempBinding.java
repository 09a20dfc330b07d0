/*
 * Exposes the ad container frame and the close image of the ul__layout_unlock_temp1 layout.
 * Instances come from the static inflate methods, which inflate the layout through
 * ViewDataBinding.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

public abstract class UnlockTempBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  public final ImageView closeButton;

  protected UnlockTempBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.closeButton = closeButton;
  }

  public static UnlockTempBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnlockTempBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates this layout id and returns the binding class mapped to it. attachToRoot behaves as
    // with LayoutInflater.
    return inflateInternal(inflater, R.layout.ul__layout_unlock_temp1, root, attachToRoot, component);
  }
}
