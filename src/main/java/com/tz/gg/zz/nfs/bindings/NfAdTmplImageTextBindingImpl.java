/*
 * Finds the five views with ids in nf__ad_tmpl_image_text in one pass. It casts them into
 * NfAdTmplImageTextBinding's parameter order and keeps the root LinearLayout privately.
 */
package com.tz.gg.zz.nfs.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

/**
 * The binding of nf__ad_tmpl_image_text: its views, found by id.
 */
public class NfAdTmplImageTextBindingImpl extends NfAdTmplImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 5, in the order they are put here; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.from_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.media_container, 3);
        sViewsWithIds.put(R.id.logo_image, 4);
        sViewsWithIds.put(R.id.button, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public NfAdTmplImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 6 slots: the root at 0 and five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NfAdTmplImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are picked per parameter: 5 is button, 1 fromText, 4 logoImage, 3
        // mediaContainer and 2 titleText. A cast to the wrong widget type would throw here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's layout tag, stores this binding on the root, and starts the first,
        // empty binding pass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
