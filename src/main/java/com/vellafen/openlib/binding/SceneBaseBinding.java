/*
 * Abstract binding for the scene layout, whose only exposed view is a FrameLayout. The static
 * inflate methods build a binding from open_fragment_scenes, using the default
 * DataBindingComponent unless one is given.
 */
package com.vellafen.openlib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.R;

public abstract class SceneBaseBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;

  protected SceneBaseBinding(Object obj, View root, int localFieldCount,
      FrameLayout frameLayout) {

    super(obj, root, localFieldCount);

    this.frameLayout = frameLayout;
  }

  public static SceneBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null when no default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SceneBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The generic result is cast to the declared return type.
    return (SceneBaseBinding) ViewDataBinding
            .inflateInternal(inflater, R.layout.open_fragment_scenes, root, attachToRoot, component);
  }

}
