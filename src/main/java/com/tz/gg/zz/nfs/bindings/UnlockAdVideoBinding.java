/*
 * Abstract data-binding type for the ad-video layout. It exposes an ad container, a close
 * ImageView and the root ConstraintLayout, plus static inflate helpers.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

public abstract class UnlockAdVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView close;

  /**
   * This is the layout's root view itself, so callers reach the top-level container without a
   * separate lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  protected UnlockAdVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adLayout, ImageView close, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.close = close;
    this.rootLayout = rootLayout;
  }

  /**
   * Same as the four-argument form, using DataBindingUtil's default component.
   */
  @NonNull
  public static UnlockAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.ul__layout_unlock_ad_video via inflateInternal and returns the result as
   * this type.
   */
  @NonNull
  @Deprecated
  public static UnlockAdVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnlockAdVideoBinding>inflateInternal(inflater, R.layout.ul__layout_unlock_ad_video, root, attachToRoot, component);
  }
}
