/*
 * Finds the four views with ids in nf__ad_tmpl_media_p in one pass. It hands them to
 * NfAdTmplMediaPBinding in that class's parameter order and keeps the root LinearLayout privately.
 */
package com.tz.gg.zz.nfs.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

/**
 * The binding of nf__ad_tmpl_media_p: its views, found by id.
 */
public class NfAdTmplMediaPBindingImpl extends NfAdTmplMediaPBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 4; slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.media_container, 2);
        sViewsWithIds.put(R.id.logo_image, 3);
        sViewsWithIds.put(R.id.button, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public NfAdTmplMediaPBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 5 slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NfAdTmplMediaPBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is reversed: bindings[4] (button) goes first and bindings[1] (title_text)
        // goes last, matching the parameter list.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's layout tag, stores this binding on the root, and starts the first,
        // empty binding pass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
