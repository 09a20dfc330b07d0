/*
 * Binds the compact media layout, using the same four ids as the media card: media, logo, title
 * and btn. mapBindings fills a five-slot array with the root at 0, and the private constructor
 * casts the slots into the base type's parameters. One dirty-flag word tracks pending work. A
 * rebind applies nothing to the views and only clears it.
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

public class AdMediaCompactBindingImpl
extends AdMediaCompactBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers ids in slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 marks the binding dirty before invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.media, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn, 4);
    }

    public AdMediaCompactBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent)dataBindingComponent, (View)view, (int)5, sIncludes, (SparseIntArray)sViewsWithIds));
    }

    /**
     * Slot order is button 4, logo 2, media 1 and title 3; the casts fail if the layout's view
     * types differ.
     */
    private AdMediaCompactBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (Button)bindings[4], (CompatRecycledImageView)bindings[2], (FrameLayout)bindings[1], (TextView)bindings[3]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's tag so setRootTag can attach this binding to the view passed in.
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
        // Requests a rebind after the synchronized flag write.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag to 0 under the lock; no values are bound.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never reports a change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id by returning true without storing the value.
        return true;
    }
}
