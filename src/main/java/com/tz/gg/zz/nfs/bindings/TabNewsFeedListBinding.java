/*
 * Abstract data-binding type for the tab news-feed list layout. It exposes the loading
 * ProgressBar, inset view, ViewPager2 and TabLayout as public fields, with static inflate helpers.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tz.gg.pipe.view.AutoInsetView;
import com.tz.gg.newsfeed.R;

public abstract class TabNewsFeedListBinding extends ViewDataBinding {
  /**
   * Filled from the view with id cate_loading.
   */
  @NonNull
  public final ProgressBar catecodeLoading;

  @NonNull
  public final AutoInsetView fitInset;

  @NonNull
  public final ViewPager2 pagers;

  @NonNull
  public final TabLayout tabs;

  protected TabNewsFeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar catecodeLoading, AutoInsetView fitInset, ViewPager2 pagers, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catecodeLoading = catecodeLoading;
    this.fitInset = fitInset;
    this.pagers = pagers;
    this.tabs = tabs;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static TabNewsFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.nf__layout_tab_news_feed_list through ViewDataBinding.inflateInternal and
   * returns it typed as this binding; attachToRoot decides whether the inflated layout is added to
   * root.
   */
  @NonNull
  @Deprecated
  public static TabNewsFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabNewsFeedListBinding>inflateInternal(inflater, R.layout.nf__layout_tab_news_feed_list, root, attachToRoot, component);
  }
}
