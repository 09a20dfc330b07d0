/*
 * Finds the eight views with ids in news_fragment_scenes_anim in one pass, using the public
 * constructor. The private constructor then casts each found slot and passes the views to
 * NewsFragmentScenesAnimBinding in that class's parameter order.
 */
package com.tz.gg.zz.nfs.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

/**
 * The binding of news_fragment_scenes_anim: its views, found by id.
 */
public class NewsFragmentScenesAnimBindingImpl extends NewsFragmentScenesAnimBinding {

    /**
     * The layout has no include tags, so there are no included bindings to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is kept for the layout root, so
        // the ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.scenes_anim_state_lottie, 2);
        sViewsWithIds.put(R.id.scenes_anim_iv, 3);
        sViewsWithIds.put(R.id.scenes_anim_recycler, 4);
        sViewsWithIds.put(R.id.scenes_anim_btn_lottie, 5);
        sViewsWithIds.put(R.id.scenes_anim_btn_tv, 6);
        sViewsWithIds.put(R.id.scenes_anim_btn_loading_tv, 7);
        sViewsWithIds.put(R.id.scenes_anim_close_iv, 8);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public NewsFragmentScenesAnimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 9 slots: the root at index 0 plus the eight ids. For example,
        // scenes_anim_close_iv lands in bindings[8] and is passed on as scenesAnimCloseIv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewsFragmentScenesAnimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.tz.gg.zz.popup.widget.LoadingTextView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        // The root slot is a FrameLayout. Clearing its tag removes the layout tag by which
        // mapBindings recognised it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Marks everything dirty for the first pending-bindings pass; with no variables, that pass
        // has nothing to set.
        invalidateAll();
    }
}
