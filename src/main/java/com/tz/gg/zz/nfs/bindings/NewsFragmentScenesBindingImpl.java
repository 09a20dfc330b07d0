/*
 * Finds container_layout in news_fragment_scenes and passes it to NewsFragmentScenesBinding's
 * constructor. The root FrameLayout is kept in a private field.
 */
package com.tz.gg.zz.nfs.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

/**
 * The binding of news_fragment_scenes: its views, found by id.
 */
public class NewsFragmentScenesBindingImpl extends NewsFragmentScenesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // container_layout takes slot 1, because slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.container_layout, 1);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public NewsFragmentScenesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 2 slots: the root at 0 and container_layout at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NewsFragmentScenesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing the root's tag removes the layout tag that was used to find it. setRootTag then
        // stores this binding on the root, and invalidateAll starts its first, empty pass.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
