/*
 * Abstract binding for the tab container layout. It exposes a content FrameLayout and a loading
 * panel made of a LinearLayout, a ProgressBar and a TextView. The static inflate methods create it
 * from open_fragment_tab_container, and a subclass passes in the views it has mapped.
 */
package com.vellafen.openlib.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.R;

public abstract class TabContainerBaseBinding extends ViewDataBinding {

  public final FrameLayout frameLayout;
  public final LinearLayout loadingLayout;
  public final ProgressBar loadingProgress;
  public final TextView loadingText;

  protected TabContainerBaseBinding(Object obj, View root, int localFieldCount,
      FrameLayout frameLayout,
      LinearLayout loadingLayout,
      ProgressBar loadingProgress,
      TextView loadingText) {

    super(obj, root, localFieldCount);

    // The base class is constructed first, then the four view references are kept for callers.
    this.frameLayout = frameLayout;
    this.loadingLayout = loadingLayout;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
  }

  public static TabContainerBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // This overload uses the default DataBindingComponent, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabContainerBaseBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The generic inflateInternal result is typed by this method's return type.
    return ViewDataBinding
            .inflateInternal(inflater, R.layout.open_fragment_tab_container, root, attachToRoot, component);
  }

}
