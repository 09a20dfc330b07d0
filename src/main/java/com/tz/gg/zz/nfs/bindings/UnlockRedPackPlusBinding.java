/*
 * Abstract data-binding type for the red-pack-plus layout. It exposes two FrameLayout containers
 * and a close ImageView as public fields, with static inflate helpers.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

public abstract class UnlockRedPackPlusBinding extends ViewDataBinding {
  /**
   * Ad container, filled from R.id.red_pack_plus_ad_layout at slot 2.
   */
  @NonNull
  public final FrameLayout redPackPlusAdLayout;

  @NonNull
  public final ImageView redPackPlusCloseIv;

  /**
   * Image container, filled from slot 1.
   */
  @NonNull
  public final FrameLayout redPackPlusImgLayout;

  protected UnlockRedPackPlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout redPackPlusAdLayout, ImageView redPackPlusCloseIv,
      FrameLayout redPackPlusImgLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.redPackPlusAdLayout = redPackPlusAdLayout;
    this.redPackPlusCloseIv = redPackPlusCloseIv;
    this.redPackPlusImgLayout = redPackPlusImgLayout;
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static UnlockRedPackPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.ul__layout_unlock_red_pack_plus and returns it typed as this binding;
   * attachToRoot decides whether it is added to root.
   */
  @NonNull
  @Deprecated
  public static UnlockRedPackPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UnlockRedPackPlusBinding>inflateInternal(inflater, R.layout.ul__layout_unlock_red_pack_plus, root, attachToRoot, component);
  }
}
