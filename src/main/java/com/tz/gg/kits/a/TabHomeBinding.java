/*
 * Binding for the tab home layout. The root ConstraintLayout, a ViewPager and a
 * BottomNavigationView are mapped into a three-slot array and handed to TabHomeBindingBase, which
 * keeps the root as rootLayout. Dirty tracking works as in ItemTabBinding: invalidateAll sets
 * mDirtyFlags and requests a rebind, executeBindings clears it, and no variables are bound.
 */
package com.tz.gg.kits.a;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.kits.R;

public class TabHomeBinding extends TabHomeBindingBase {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Slot 1 is the pager and slot 2 the bottom tab; slot 0 is the root, hence 3 in mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pager, 1);
    sViewsWithIds.put(R.id.bottom_tab, 2);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll sets it to 1, and executeBindings
   * sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public TabHomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

  private TabHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
    , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
    , (androidx.viewpager.widget.ViewPager) bindings[1]
    );
      // The base constructor assigns rootLayout, so it is set by the time this line runs; the tag
      // it clears was already checked in getDataBinder.
      this.rootLayout.setTag(null);
    setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
      synchronized(this) {
          return mDirtyFlags != 0;
      }
  }

    @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public  boolean setVariable(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
