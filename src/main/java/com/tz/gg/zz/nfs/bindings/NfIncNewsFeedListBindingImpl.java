/*
 * Finds refresh_layout and recycler in nf__inc_news_feed_list in one pass. It passes them to
 * NfIncNewsFeedListBinding in that class's parameter order and keeps the root FrameLayout
 * privately.
 */
package com.tz.gg.zz.nfs.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

/**
 * The binding of nf__inc_news_feed_list: its views, found by id.
 */
public class NfIncNewsFeedListBindingImpl extends NfIncNewsFeedListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // refresh_layout takes slot 1 and recycler slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public NfIncNewsFeedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 3 slots: the root and two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NfIncNewsFeedListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is cast to RecyclerView and bindings[1] to the refresh layout. Swapping them
        // would fail the casts.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout) bindings[1]
            );
        // Clears the root's layout tag, stores this binding on the root, and starts the first,
        // empty binding pass.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
