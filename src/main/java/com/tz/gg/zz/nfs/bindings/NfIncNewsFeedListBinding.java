/*
 * Typed view holder for nf__inc_news_feed_list, exposing the feed's RecyclerView and its
 * SwipeRefreshLoadingStateLayout. NfIncNewsFeedListBindingImpl fills both final fields once. The
 * inflate methods load the fixed layout through inflateInternal.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tz.gg.newsfeed.R;

/**
 * Holds the news feed list and its pull-to-refresh layout. It declares no bindable variables.
 */
public abstract class NfIncNewsFeedListBinding extends StaticBinding {
  public final androidx.recyclerview.widget.RecyclerView recycler;

  public final com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout refreshLayout;

  /**
   * recycler comes first here but sits in slot 2, while refreshLayout sits in slot 1.
   */
  protected NfIncNewsFeedListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recycler,
      com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Passes the default DataBindingComponent on; it is null unless the app set one.
   */
  public static NfIncNewsFeedListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads end here, so this type always wraps nf__inc_news_feed_list.
   */
  @Deprecated
  public static NfIncNewsFeedListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.nf__inc_news_feed_list, root, attachToRoot, component);
  }
}
