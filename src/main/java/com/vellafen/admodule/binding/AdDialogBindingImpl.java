/*
 * Binds the dialog layout, which has seven id'd children under a constraint layout root.
 * mapBindings returns an eight-slot array, and the private constructor casts each slot to the view
 * type the base constructor expects. Pending state lives in one dirty-flag word guarded by this
 * object's monitor. With no variables or observables, a rebind only clears that word.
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

public class AdDialogBindingImpl
extends AdDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven ids occupy slots 1 to 7 in registration order: media, logo, title, desc, action
     * tip, negative and positive button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.media, 1);
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.btn_action_tip, 5);
        sViewsWithIds.put(R.id.btn_negative, 6);
        sViewsWithIds.put(R.id.btn, 7);
    }

    public AdDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The size of 8 is one root slot plus the seven registered ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent)dataBindingComponent, (View)view, (int)8, sIncludes, (SparseIntArray)sViewsWithIds));
    }

    private AdDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The base order differs from the slot order: button 7, action tip 5, negative 6, desc 4,
        // logo 2, media 1 and title 3. A wrong slot here would throw ClassCastException whenever
        // the view types differ.
        super(dataBindingComponent, view, 0, (Button)bindings[7], (TextView)bindings[5], (Button)bindings[6], (TextView)bindings[4], (CompatRecycledImageView)bindings[2], (FrameLayout)bindings[1], (TextView)bindings[3]);
        // Slot 0 is the constraint layout root, kept in a private field.
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Sets the flag to 1 and requests the first rebind.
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
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears pending state without writing to any view.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, so executeBindings has no variable to
        // apply.
        return true;
    }
}
