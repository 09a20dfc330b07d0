/*
 * Abstract data-binding base for a dialog layout. It exposes eight of its views as public final
 * fields and a bindable BatteryInfoModel that subclasses set through setModel.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.romainpiel.shimmer.ShimmerTextView;
import com.tz.gg.kits.battery.BatteryInfoModel;

public abstract class RedPackDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShimmerTextView shimmerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The bindable model behind setModel; it is protected so a subclass can read it when binding.
   */
  @Bindable
  protected BatteryInfoModel mModel;

  /**
   * The Barrier mto and View vcr arguments are accepted but not stored; the remaining eight views
   * are assigned to the public fields.
   */
  protected RedPackDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TextView titleView, LottieAnimationView animationView,
      TextView subtitleView, Barrier mto, ImageView closeView, ShimmerTextView shimmerView,
      TextView amountView, View vcr, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.amountView = amountView;
    this.animationView = animationView;
    this.closeView = closeView;
    this.frameLayout = frameLayout;
    this.shimmerView = shimmerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Abstract here; the annotation allows a null model.
   */
  public abstract void setModel(@Nullable BatteryInfoModel model);
}
