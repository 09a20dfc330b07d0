/*
 * Binds the banner layout. The public constructor maps the inflated tree into a five-slot array,
 * and the private one casts those slots to the root and four child views. A single dirty-flag word
 * records whether a rebind is pending, and a rebind only resets that word.
 */
package com.vellafen.admodule.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.admodule.R;

public class AdBannerBindingImpl
extends AdBannerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is the root
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so the binding reports pending work from the moment it
     * exists.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ad_icon_iv, 1);
        sViewsWithIds.put(R.id.ad_title_tv, 2);
        sViewsWithIds.put(R.id.ad_logo_iv, 3);
        sViewsWithIds.put(R.id.ad_close_iv, 4);
    }

    public AdBannerBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The size of 5 is the root plus the four ids registered above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent)dataBindingComponent, (View)view, (int)5, sIncludes, (SparseIntArray)sViewsWithIds));
    }

    private AdBannerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots are reordered for the super constructor: close is 4, icon 1, logo 3 and title 2. A
        // field count of 0 means no observable is watched.
        super(dataBindingComponent, view, 0, (ImageView)bindings[4], (ImageView)bindings[1], (ImageView)bindings[3], (TextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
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
        // Only the flag write is under the lock; requestRebind runs after it is released.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written here, so clearing the word is the whole rebind. For example, 1
            // becomes 0, and hasPendingBindings then returns false.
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
        return true;
    }
}
