/*
 * Concrete binding for the lockscreen container layout. It locates the toolbar, close button,
 * container, bottom layout, divider and lock button by id and hands them to the base class. There
 * is no data to bind. invalidateAll sets a single bit, and executeBindings only clears it.
 */
package com.tz.gg.zz.nfs.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

public class LockscreenContainerBindingImpl extends LockscreenContainerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the actual layout root, kept here as rootLayout2. lockBottomLyt in slot 4 is what
     * the base class exposes as rootLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lockToolbar, 1);
        sViewsWithIds.put(R.id.lockClose, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.lockBottomLyt, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.lockBtn, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    public LockscreenContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LockscreenContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields. The casts must match the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings located the root by its tag, which is cleared now that the root is held.
        this.rootLayout2.setTag(null);
        // Lets DataBindingUtil.getBinding on the root view return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for every id without storing anything. The flag map has only the
            // invalidate-all bit, so a variable would change nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // A rebind just clears the invalidate-all bit, so hasPendingBindings reports false
                // afterwards.
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
