/*
 * Base for data bindings whose layouts hold only views. It keeps a dirty mask: invalidateAll sets
 * it and executeBindings clears it, so hasPendingBindings reports whether a rebind request is
 * still waiting for its pass.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding with views only: no variables, no observed fields, so a binding pass writes no view.
 */
public abstract class StaticBinding extends ViewDataBinding {
    /**
     * Starts with every bit set, so a new binding reports pending bindings until its first
     * executeBindings pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected StaticBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }
}
