/*
 * Concrete binding for ad_default_native with no variables. It finds the views by id. Its dirty
 * flags only record whether a rebind is pending, because executeBindings has nothing to write into
 * the views.
 */
package com.vellafen.api.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.api.R;

public class AdDefaultNativeBindingImpl extends AdDefaultNativeBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root view, so the seven slots are the root plus these six.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container_layout, 1);
        sparseIntArray.put(R.id.ad_icon_iv, 2);
        sparseIntArray.put(R.id.ad_btn, 3);
        sparseIntArray.put(R.id.ad_title_tv, 4);
        sparseIntArray.put(R.id.ad_desc_tv, 5);
        sparseIntArray.put(R.id.ad_logo_iv, 6);
    }

    public AdDefaultNativeBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 7 is the slot count: the root plus six id-mapped views; includedLayouts is null, so no
        // included layouts are mapped.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includedLayouts, sViewsWithIds));
    }

    private AdDefaultNativeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Indexes must match sViewsWithIds; for example, ad_btn was put at 3, so objArr[3] becomes
        // adBtn, and slot 0 is the root cast to ConstraintLayout.
        super(dataBindingComponent, view, 0, (Button) objArr[3], (TextView) objArr[5], (ImageView) objArr[2], (ImageView) objArr[6], (TextView) objArr[4], (FrameLayout) objArr[1], (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        // Clears the root's own tag before setRootTag(view) attaches this binding to the root
        // view.
        rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 with the single dirty bit and requests a rebind, so
        // hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports it as handled without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, running bindings only clears the flags, after which
            // hasPendingBindings returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
