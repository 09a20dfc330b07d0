/*
 * Abstract binding for the welcome page. It exposes the continue button, protocol checkbox,
 * protocol hint, subtitle and title as public final fields. The static inflate methods create it
 * from open_fragment_welcome, and a subclass constructor supplies the views it mapped. The
 * constructor takes seven views in a fixed order that callers must keep.
 */
package com.vellafen.openlib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.R;

/**
 * 欢迎页面基类
 */
public abstract class WelcomeBaseBinding extends ViewDataBinding {

  public final Button continueButton;
  public final CheckBox protocolCheck;
  public final TextView protocolHintText;
  public final TextView subtitleText;
  public final TextView titleText;

  protected WelcomeBaseBinding(Object obj, View root, int localFieldCount,
      Button continueButton,
      ImageView iconImage,
      CheckBox protocolCheck,
      TextView protocolHintText,
      LinearLayout protocolLayout,
      TextView subtitleText,
      TextView titleText) {

    // The base ViewDataBinding is set up before any view field is assigned.
    super(obj, root, localFieldCount);

    this.continueButton = continueButton;
    this.protocolCheck = protocolCheck;
    this.protocolHintText = protocolHintText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public static WelcomeBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // This overload falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The generic inflateInternal result is typed by this method's return type, so it needs no
    // cast.
    return ViewDataBinding
            .inflateInternal(inflater, R.layout.open_fragment_welcome, root, attachToRoot, component);
  }

}
