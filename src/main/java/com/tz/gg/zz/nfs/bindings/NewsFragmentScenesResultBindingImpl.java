/*
 * Finds the four views with ids in news_fragment_scenes_result in one pass. It then hands them to
 * NewsFragmentScenesResultBinding in that class's parameter order, which reverses the slot order.
 */
package com.tz.gg.zz.nfs.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

/**
 * The binding of news_fragment_scenes_result: its views, found by id.
 */
public class NewsFragmentScenesResultBindingImpl extends NewsFragmentScenesResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 4; slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_title_tv, 1);
        sViewsWithIds.put(R.id.result_desc_tv, 2);
        sViewsWithIds.put(R.id.result_close_iv, 3);
        sViewsWithIds.put(R.id.result_ad_layout, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsFragmentScenesResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 5 slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewsFragmentScenesResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in reversed: bindings[4] (result_ad_layout) fills resultAdLayout, and
        // bindings[1] (result_title_tv) fills resultTitleTv, last. Reordering these casts would
        // swap the views or fail the casts.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's layout tag, stores this binding on the root, and starts the first,
        // empty binding pass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
