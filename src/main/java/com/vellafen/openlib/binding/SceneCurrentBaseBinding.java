/*
 * Abstract binding for the current-scene layout. It exposes a close icon, title, Lottie animation
 * view, description and root ConstraintLayout. The static inflate methods create it from
 * open_fragment_scenes_current, and a subclass constructor supplies the views already mapped out
 * of the inflated tree.
 */
package com.vellafen.openlib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.openlib.R;

public abstract class SceneCurrentBaseBinding extends ViewDataBinding {

  public final ImageView currentCloseIv;
  public final TextView currentTitleTv;
  public final LottieAnimationView lottieView;
  public final TextView currentDescTv;
  public final ConstraintLayout rootLayout;

  protected SceneCurrentBaseBinding(Object obj, View root, int localFieldCount,
      ImageView imageView,
      TextView titleText,
      LottieAnimationView lottieView,
      TextView descText,
      ConstraintLayout rootLayout) {

    // The base ViewDataBinding is initialised before the view fields are assigned.
    super(obj, root, localFieldCount);

    this.currentCloseIv = imageView;
    this.currentTitleTv = titleText;
    this.lottieView = lottieView;
    this.currentDescTv = descText;
    this.rootLayout = rootLayout;
  }

  public static SceneCurrentBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // This overload uses the app-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneCurrentBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The generic result of inflateInternal takes this method's return type, so no cast is needed.
    return ViewDataBinding
            .inflateInternal(inflater, R.layout.open_fragment_scenes_current, root, attachToRoot, component);
  }

}
