/*
 * Binding for the tab item layout. The constructor maps the root and four views with ids into a
 * five-slot array, passes the four views to the base and keeps the root. invalidateAll sets
 * mDirtyFlags and requests a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view. setVariable accepts any id without storing it, and onFieldChange
 * reports no change.
 */
package com.tz.gg.kits.a;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.kits.R;

public class ItemTabBinding extends ItemTabBindingBase {
  private static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so these slots run
   * from 1 to 4 and the array length is 5.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_tab_iv, 1);
    sViewsWithIds.put(R.id.item_tab_tv, 2);
    sViewsWithIds.put(R.id.item_tab_badge_tv, 3);
    sViewsWithIds.put(R.id.item_tab_badge_view, 4);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with every bit set. The constructor's invalidateAll then sets it to 1, and only executeBindings()
   * sets it to 0.
   */
  private long mDirtyFlags = -1L;

  public ItemTabBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

  private ItemTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (android.widget.TextView) bindings[3]
    , (android.view.View) bindings[4]
    , (android.widget.ImageView) bindings[1]
    , (android.widget.TextView) bindings[2]
    );
      this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
      // Clears the layout tag only after mapBindings has read it, and setRootTag then links the
      // root view to this binding.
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
      // Reports every variable id as set while storing nothing.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
