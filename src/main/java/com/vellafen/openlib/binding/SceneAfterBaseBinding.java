/*
 * Abstract binding for the after-scene layout. It exposes the ad FrameLayout, close icon, title,
 * description and root ConstraintLayout as public final fields. Its static inflate methods create
 * a binding by inflating open_fragment_scenes_after, and a subclass constructor supplies the
 * mapped views.
 */
package com.vellafen.openlib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.R;

public abstract class SceneAfterBaseBinding extends ViewDataBinding {

  public final FrameLayout afterAdLayout;
  public final ImageView afterCloseIv;
  public final TextView afterTitleTv;
  public final TextView afterDescTv;
  public final ConstraintLayout rootLayout;

  protected SceneAfterBaseBinding(Object obj, View root, int localFieldCount,
      FrameLayout frameLayout,
      ImageView imageView,
      TextView titleText,
      ImageView iconImage,
      ConstraintLayout contentLayout,
      TextView descText,
      ConstraintLayout rootLayout) {

    // The base ViewDataBinding must be set up before the view fields are assigned.
    super(obj, root, localFieldCount);

    this.afterAdLayout = frameLayout;
    this.afterCloseIv = imageView;
    this.afterTitleTv = titleText;
    this.afterDescTv = descText;
    this.rootLayout = rootLayout;
  }

  public static SceneAfterBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // This overload uses the app-wide default DataBindingComponent, which is null if none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneAfterBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal is generic, so its result is typed by this method's return type and no cast
    // is written here.
    return ViewDataBinding
            .inflateInternal(inflater, R.layout.open_fragment_scenes_after, root, attachToRoot, component);
  }

}
