/*
 * Concrete binding for the ad-video layout, where mapBindings fills three slots. The root
 * ConstraintLayout at slot 0 is already exposed as rootLayout, so no private root field is kept.
 * The dirty flag is the only state, and no variables are bound.
 */
package com.tz.gg.zz.nfs.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

public class UnlockAdVideoBindingImpl extends UnlockAdVideoBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps ad_layout to slot 1 and close to slot 2; the constructor casts them in that order,
    // followed by the root at slot 0.
    sViewsWithIds.put(R.id.ad_layout, 1);
    sViewsWithIds.put(R.id.close, 2);
  }

  private long mDirtyFlags = -1L;

  public UnlockAdVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private UnlockAdVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The tag reset on the root view uses the inherited rootLayout field, which the super call has
    // just set.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * No observed fields exist, so changes never request a rebind.
   */
  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }

}
