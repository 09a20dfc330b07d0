/*
 * Concrete binding for the embedded web layout, with no variables and no observed fields. The
 * view-tree scan fills two slots: the root LinearLayout in slot 0 and the titleBar Toolbar in slot
 * 1. One dirty bit records whether the initial bind is still pending.
 */
package com.tz.gg.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.R;

public class WebEmbedBindingImpl extends WebEmbedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The titleBar id is put in slot 1, which the constructor casts to Toolbar, so that view
        // must be a Toolbar in the layout.
        sViewsWithIds.put(R.id.titleBar, 1);
    }

    private long mDirtyFlags = -1L;

    public WebEmbedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 2 matches slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private WebEmbedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Toolbar) bindings[1]
        );
        // rootLayout is read from the superclass field that slot 0 has just filled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This schedules the first bind pass, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so a pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
