/*
 * Binds the media card layout, made of a media frame, logo, title and button under a constraint
 * layout root. mapBindings resolves the four ids plus the root into a five-slot array, which the
 * private constructor casts into the typed views. State is one dirty-flag word under this object's
 * lock. Rebinding sets no view values and just resets the flag.
 */
package com.vellafen.admodule.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.admodule.R;
import com.vellafen.admodule.ui.CompatRecycledImageView;

public class AdMediaCardBindingImpl
extends AdMediaCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slots are media 1, logo 2, title 3 and btn 4, with the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.media, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn, 4);
    }

    public AdMediaCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: the root plus the four registered ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent)dataBindingComponent, (View)view, (int)5, sIncludes, (SparseIntArray)sViewsWithIds));
    }

    private AdMediaCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Passes button 4, logo 2, media 1 and title 3 to match the base constructor's parameter
        // order.
        super(dataBindingComponent, view, 0, (Button)bindings[4], (CompatRecycledImageView)bindings[2], (FrameLayout)bindings[1], (TextView)bindings[3]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Moves the flag from -1 to 1 and asks for a rebind, so a first pass runs after
        // construction.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending; only executeBindings writes 0.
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
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Setting 0 is the full effect: no view is touched.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the field count passed up is 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
