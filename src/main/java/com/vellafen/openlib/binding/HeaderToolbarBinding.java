/*
 * Binds a layout whose root is a LinearLayout holding a Toolbar. The layout has no variables or
 * observed fields, so the binding work is only clearing a dirty flag. The public constructor maps
 * views into a two-slot array, and the private one casts the slots, tags the root and marks
 * everything dirty.
 */
package com.vellafen.openlib.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderToolbarBinding extends ToolbarBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    // Puts the toolbar in slot 1 of the bindings array; slot 0 is the root layout.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(com.vellafen.openlib.R.id.header_toolbar, 1);
  }

  /**
   * Starts at -1 with every bit set, so a new binding reports pending work; executeBindings resets
   * it to 0.
   */
  private long pendingFlags = -1L;
  public HeaderToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (pendingFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      pendingFlags = 1;
    }
    requestRebind();
  }

  private HeaderToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (Toolbar) bindings[1]
        );
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      pendingFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
