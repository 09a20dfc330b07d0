/*
 * Concrete binding for the container layout, with no variables and no observed fields. The
 * view-tree scan fills three slots: slot 0 is the root LinearLayout, and slots 1 and 2 come from
 * the two FrameLayout ids. The dirty flag only tracks whether the first full bind has run.
 */
package com.tz.gg.pipe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.R;

public class ContainerBindingImpl extends ContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id is mapped to the slot in the bindings array that mapBindings fills, so the
        // constructor's casts of bindings[1] and bindings[2] rely on these numbers.
        sViewsWithIds.put(R.id.toolbarContainer, 1);
        sViewsWithIds.put(R.id.webContainer, 2);
    }

    // views
    private final LinearLayout rootLayout;

    /**
     * Starting at -1 makes hasPendingBindings report true before the constructor's invalidateAll
     * sets the single bit.
     */
    private long mDirtyFlags = -1L;

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 must cover the highest slot used (2); a smaller count would leave the id'd views
        // out of the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag left by layout processing keeps the root from being treated as a tagged
        // binding view again.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Bit 1 is the only flag this binding has, so a full invalidation and a pending bind
            // are the same state.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a bind pass only clears the flag, and
            // hasPendingBindings then returns false.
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
        // With a local field count of 0 nothing is observed, so no field change can ever ask for a
        // rebind.
        return false;
    }
}
