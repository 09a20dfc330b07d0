/*
 * Attached by the fragment to its recycler. On each scroll event it checks both list edges and
 * drives the fragment's view model and refresh layout to match.
 */
package com.tz.gg.newsfeed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dn.vi.app.base.adapter.MultiTypeAdapter;
import com.tz.gg.zz.nfs.bindings.NfIncNewsFeedListBinding;

/**
 * Loads more feeds at the bottom and only allows pull-to-refresh at the top.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {

    final NewsFeedFragment fragment;

    ScrollListener(RecyclerView recyclerView, NewsFeedFragment feed, MultiTypeAdapter adapter) {
        super();
        fragment = feed;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Direction 1 tests downward. Each scroll event at the bottom calls loadFeed(false) again,
        // so repeated calls reach the view model.
        if (!recyclerView.canScrollVertically(1)) {
            NewsFeedFragment.viewModelOf(fragment).loadFeed(false);
        }

        final SwipeRefreshLayout refreshLayout = ((NfIncNewsFeedListBinding) fragment.getBinding()).refreshLayout;
        // Direction -1 tests upward, so the swipe gesture is enabled only at the top and does not
        // take over an upward scroll in mid-list.
        refreshLayout.setEnabled(!recyclerView.canScrollVertically(-1));
    }
}
