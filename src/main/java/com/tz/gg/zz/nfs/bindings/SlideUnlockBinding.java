/*
 * Abstract data-binding base for a layout whose views include two TextClocks, a battery
 * ProgressBar and a ShimmerTextView. The constructor accepts all eight views but stores none, so
 * callers cannot reach them through this type.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.romainpiel.shimmer.ShimmerTextView;

public abstract class SlideUnlockBinding extends ViewDataBinding {
  protected SlideUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextClock dataView, LinearLayout llTime, ProgressBar pbBattery,
      ImageView setting, ShimmerTextView slideUnlock, TextClock timeView, TextView tvBatteryPercent) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
