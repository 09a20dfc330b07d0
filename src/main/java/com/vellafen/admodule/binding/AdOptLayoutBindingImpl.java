/*
 * Binds the opt layout: a container frame, logo, opt row, title and button text under a constraint
 * layout root. Unlike most siblings it keeps no root field of its own; the root slot goes to the
 * base type's public rootLayout. mapBindings fills a six-slot array. One dirty-flag word records
 * pending work, which a rebind simply clears.
 */
package com.vellafen.admodule.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.admodule.R;

public class AdOptLayoutBindingImpl
extends AdOptLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids fill slots 1 to 5: container 1, logo 2, opt 3, title 4 and button 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts fully set at -1 so pending work is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.ad_logo_iv, 2);
        sViewsWithIds.put(R.id.ad_opt_layout, 3);
        sViewsWithIds.put(R.id.ad_title_tv, 4);
        sViewsWithIds.put(R.id.ad_btn_tv, 5);
    }

    public AdOptLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The size of 6 is the root plus the five ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent)dataBindingComponent, (View)view, (int)6, sIncludes, (SparseIntArray)sViewsWithIds));
    }

    private AdOptLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 goes in last as the constraint layout, which the base constructor stores in
        // rootLayout.
        super(dataBindingComponent, view, 0, (TextView)bindings[5], (ImageView)bindings[2], (LinearLayout)bindings[3], (TextView)bindings[4], (FrameLayout)bindings[1], (ConstraintLayout)bindings[0]);
        // Relies on super having already assigned rootLayout; otherwise this call would throw
        // NullPointerException.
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
        // Schedules the rebind once the flag is 1.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
            // Only clears the flag; no view is updated.
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
