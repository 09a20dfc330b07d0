/*
 * Typed view holder for news_fragment_scenes_result, with its title, description, close button and
 * ad container. NewsFragmentScenesResultBindingImpl fills the final fields once. The inflate
 * methods load this fixed layout through inflateInternal.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tz.gg.newsfeed.R;

/**
 * Holds the popup scene's result page. It declares no bindable variables.
 */
public abstract class NewsFragmentScenesResultBinding extends StaticBinding {
  public final android.widget.FrameLayout resultAdLayout;

  public final android.widget.ImageView resultCloseIv;

  public final android.widget.TextView resultDescTv;

  public final android.widget.TextView resultTitleTv;

  /**
   * The parameters follow the field order, not the slot order. For example, resultAdLayout comes
   * first even though its view sits in slot 4.
   */
  protected NewsFragmentScenesResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout resultAdLayout,
      android.widget.ImageView resultCloseIv,
      android.widget.TextView resultDescTv,
      android.widget.TextView resultTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultAdLayout = resultAdLayout;
    this.resultCloseIv = resultCloseIv;
    this.resultDescTv = resultDescTv;
    this.resultTitleTv = resultTitleTv;
  }

  /**
   * Passes the default DataBindingComponent on; it is null unless the app set one.
   */
  public static NewsFragmentScenesResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads end here with the layout id fixed, so a different layout can never be inflated
   * into this type.
   */
  @Deprecated
  public static NewsFragmentScenesResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.news_fragment_scenes_result, root, attachToRoot, component);
  }
}
