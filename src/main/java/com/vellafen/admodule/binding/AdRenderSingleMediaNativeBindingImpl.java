/*
 * Binds the single-media native layout, which has a container frame and a logo under a constraint
 * layout root. mapBindings resolves them into a three-slot array, and the private constructor
 * hands those slots to the base type's public fields. One dirty-flag word tracks pending work. No
 * variables or observables exist, so a rebind only clears the flag.
 */
package com.vellafen.admodule.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.admodule.R;

public class AdRenderSingleMediaNativeBindingImpl
extends AdRenderSingleMediaNativeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * container_layout maps to slot 1 and logo_iv to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 means dirty from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.logo_iv, 2);
    }

    public AdRenderSingleMediaNativeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Three slots: the root plus two ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent)dataBindingComponent, (View)view, (int)3, sIncludes, (SparseIntArray)sViewsWithIds));
    }

    private AdRenderSingleMediaNativeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes container 1, logo 2 and root 0, so the inherited fields are set before the lines
        // below use rootLayout.
        super(dataBindingComponent, view, 0, (FrameLayout)bindings[1], (ImageView)bindings[2], (ConstraintLayout)bindings[0]);
        // Clears the root's tag, then setRootTag ties this binding to the given view.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested after the lock is released.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Sets 0 without touching any view.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
