/*
 * Concrete binding for the scene layout, whose only mapped view is the FrameLayout root. The
 * constructor maps that one view, clears its tag, stores this binding on it and queues a first
 * pass. That pass only resets dirtyFlags, because nothing is bound from data.
 */
package com.vellafen.openlib.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SceneBinding extends SceneBaseBinding {

  private static final IncludedLayouts includedLayouts = null;
  /**
   * With no id table, mapBindings fills only the root slot.
   */
  private static final SparseIntArray sparseIntArray = null;
  private long dirtyFlags = -1L;

  public SceneBinding(DataBindingComponent dataBindingComponent, View view) {
    // There is one slot: index 0, the FrameLayout root.
    this(dataBindingComponent, view, ViewDataBinding
        .mapBindings(dataBindingComponent, view, 1, includedLayouts, sparseIntArray));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A nonzero value marks the binding dirty until executeBindings clears it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  private SceneBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    super(dataBindingComponent, view, 0,
        /*root*/(FrameLayout) objArr[0]);
    // frameLayout is the root here, so its tag is cleared before setRootTag attaches this binding.
    this.frameLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object obj) {
    // Every variable id is reported as handled, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }
}
