/*
 * Concrete binding for the tab container layout. The static table puts the content, loading panel,
 * progress bar and loading text in slots 1 to 4, with the root ConstraintLayout at 0. The root is
 * kept privately here, while the other four views go to the base class. dirtyFlags only records
 * whether a rebind is pending.
 */
package com.vellafen.openlib.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.R;

public class TabContainerBinding extends TabContainerBaseBinding {

  private static final IncludedLayouts includedLayouts;
  private static final SparseIntArray sparseIntArray;

  static {
    includedLayouts = null;
    // The slots in this table are the array indices cast in the private constructor, so changing
    // one means changing both.
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(R.id.content_layout, 1);
    sparseIntArray.put(R.id.loading_layout, 2);
    sparseIntArray.put(R.id.loading_pb, 3);
    sparseIntArray.put(R.id.loading_tv, 4);
  }

  /**
   * The root is held only in this class, because the base constructor takes no root argument.
   */
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;

  public TabContainerBinding(DataBindingComponent dataBindingComponent, View view) {
    // There are five slots: the root plus the four ids in the table.
    this(dataBindingComponent, view, ViewDataBinding
        .mapBindings(dataBindingComponent, view, 5, includedLayouts, sparseIntArray));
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
      // Any nonzero value marks the binding dirty until executeBindings resets it.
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

  @Override
  public boolean setVariable(int variableId, Object obj) {
    // Every variable id is reported as handled, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  private TabContainerBinding(DataBindingComponent dataBindingComponent, View view,
      Object[] objArr) {
    // The slots are passed in order 1 to 4, matching the table.
    super(dataBindingComponent, view, 0,
        /*content */(FrameLayout) objArr[1],
        /*loading */(LinearLayout) objArr[2],
        /*progress */(ProgressBar) objArr[3],
        /*loading text */(TextView) objArr[4]);
    this.rootLayout = (ConstraintLayout) objArr[0];
    // The root's tag is cleared before setRootTag stores this binding on the view, and
    // invalidateAll queues the first pass.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
