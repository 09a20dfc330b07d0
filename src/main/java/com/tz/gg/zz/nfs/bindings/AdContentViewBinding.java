/*
 * Gives typed access to the views of the es_content_ad_view layout: the ad button, the ad frame,
 * the description and title texts, and two images. Callers get an instance from the static inflate
 * methods. These inflate the layout through ViewDataBinding and return the binding class mapped to
 * that layout. The constructor only stores the views it is handed.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.vellafen.admodule.ui.CompatRecycledImageView;
import com.tz.gg.newsfeed.R;
import com.tz.gg.zz.popup.widget.IconImageView;

public abstract class AdContentViewBinding extends ViewDataBinding {
  public final Button adButton;

  public final FrameLayout adLayout;

  public final TextView descText;

  public final ShapeableImageView iconImageView;

  public final CompatRecycledImageView logoImageView;

  public final TextView titleText;

  protected AdContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button adButton, FrameLayout adLayout, TextView descText, IconImageView icon_iv,
      ShapeableImageView iconImageView, CompatRecycledImageView logoImageView,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adButton = adButton;
    this.adLayout = adLayout;
    this.descText = descText;
    this.iconImageView = iconImageView;
    this.logoImageView = logoImageView;
    this.titleText = titleText;
  }

  public static AdContentViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
    // unless one was registered there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdContentViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout id and returns the binding class mapped to it.
    // attachToRoot behaves as it does with LayoutInflater.
    return inflateInternal(inflater, R.layout.es_content_ad_view, root, attachToRoot, component);
  }
}
