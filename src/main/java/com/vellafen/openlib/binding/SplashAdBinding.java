/*
 * Inflates the splash ad layout and keeps its two views as fields, looked up by id once when the
 * binding is built; the base class supplies the data-binding side, which does nothing here.
 */
package com.vellafen.openlib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.vellafen.openlib.R;

/**
 * The views of open_layout_splash_ad: the ad's container and the placeholder image over it.
 */
public class SplashAdBinding extends ViewLookupBinding {

  public final FrameLayout backgroundLayout;
  public final AppCompatImageView splashImage;

  private SplashAdBinding(View root) {
    super(root);
    backgroundLayout = root.findViewById(R.id.splash_background_layout);
    splashImage = root.findViewById(R.id.splash_image);
  }

  /**
   * With attachToParent true, the inflater adds the layout to parent and returns parent as the
   * root, so the ids are then looked up inside parent.
   */
  public static SplashAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    return new SplashAdBinding(inflater.inflate(R.layout.open_layout_splash_ad, parent, attachToParent));
  }
}
