/*
 * Binds the info layout: an icon, title, description and button under a constraint layout root.
 * The public constructor gathers these views through mapBindings into a five-slot array, and the
 * private one casts them into place. A single dirty-flag word signals pending work, and clearing
 * it is the only thing a rebind does here.
 */
package com.vellafen.admodule.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.admodule.R;

public class AdInfoBindingImpl
extends AdInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns icon 1, title 2, desc 3 and btn 4; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 leaves every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.desc, 3);
        sViewsWithIds.put(R.id.btn, 4);
    }

    public AdInfoBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The size of 5 covers the root plus four ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent)dataBindingComponent, (View)view, (int)5, sIncludes, (SparseIntArray)sViewsWithIds));
    }

    private AdInfoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base expects button, desc, icon and title, so the slots are passed as 4, 3, 1 and 2.
        super(dataBindingComponent, view, 0, (Button)bindings[4], (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root view's tag, then setRootTag attaches this binding to the given view.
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
        // Called after the lock is released, once the flag reads 1.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no watched fields, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
