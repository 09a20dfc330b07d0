/*
 * Exposes the views of the lsc__layout_bat_cha_kl_container layout, plus a bindable
 * BatteryInfoModel, for a battery screen. inflate builds the layout through ViewDataBinding. The
 * constructor stores the percent text, progress animation, shimmer text, setting button and three
 * text views under this class's field names. setBatteryModel is left to subclasses;
 * BatChaContainerBindingImpl's version stores the model in batteryModel and schedules a rebind.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.romainpiel.shimmer.ShimmerTextView;
import com.tz.gg.kits.battery.BatteryInfoModel;
import com.tz.gg.pipe.view.AutoInsetView;
import com.tz.gg.newsfeed.R;

public abstract class BatChaContainerBinding extends ViewDataBinding {
  public final TextView batteryPercentText;

  public final LottieAnimationView batteryProgress;

  public final TextView batteryText;

  public final ShimmerTextView shimmerText;

  public final ImageView settingButton;

  public final TextView subtitleText;

  public final TextView titleText;

  @Bindable
  protected BatteryInfoModel batteryModel;

  protected BatChaContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoInsetView autoInset, TextView batteryPercent, LottieAnimationView batteryProgress,
      FrameLayout container, TextView batteryText, View guideTopBottom,
      ShimmerTextView lockmainShimmer, ImageView setting, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The batteryPercent parameter becomes batteryPercentText, and the lockmain_shimmer and
    // setting views become shimmerText and settingButton.
    this.batteryPercentText = batteryPercent;
    this.batteryProgress = batteryProgress;
    this.batteryText = batteryText;
    this.shimmerText = lockmainShimmer;
    this.settingButton = setting;
    this.subtitleText = subtitle;
    this.titleText = title;
  }

  public static BatChaContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatChaContainerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates this layout id through ViewDataBinding and returns the binding class mapped to it.
    return inflateInternal(inflater, R.layout.lsc__layout_bat_cha_kl_container, root, attachToRoot, component);
  }

  /**
   * Implementations are expected to store the model and schedule a rebind so the bound texts
   * follow it.
   */
  public abstract void setBatteryModel(BatteryInfoModel batteryInfoModel);
}
