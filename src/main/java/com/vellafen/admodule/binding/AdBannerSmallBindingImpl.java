/*
 * Binds the small banner layout with the same four view ids as the larger banner. mapBindings
 * fills a five-slot array, the private constructor casts it into the root and child views, and one
 * dirty-flag word tracks pending work. The binding has no variables and observes no fields, so
 * each rebind simply clears that word.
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

public class AdBannerSmallBindingImpl
extends AdBannerSmallBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 4 per view id; slot 0 holds the root, which is why no id maps to 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 means dirty before the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.ad_icon_iv, 1);
        sViewsWithIds.put(R.id.ad_title_tv, 2);
        sViewsWithIds.put(R.id.ad_logo_iv, 3);
        sViewsWithIds.put(R.id.ad_close_iv, 4);
    }

    public AdBannerSmallBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings((DataBindingComponent)dataBindingComponent, (View)view, (int)5, sIncludes, (SparseIntArray)sViewsWithIds));
    }

    /**
     * The cast targets must match the layout: slot 4 goes to close, 1 to icon, 3 to logo and 2 to
     * title.
     */
    private AdBannerSmallBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView)bindings[4], (ImageView)bindings[1], (ImageView)bindings[3], (TextView)bindings[2]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root view's tag before setRootTag attaches this binding to the root view it
        // was given.
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A trace: after construction the word is 1, which is non-zero, so this returns true
            // until executeBindings sets it to 0.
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
        // Schedules the rebind once the flag is set, outside the synchronized block.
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
        // Always false, since localFieldCount is 0 and no observable is registered to call this.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
