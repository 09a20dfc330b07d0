/*
 * Concrete binding for the after-scene layout. The static table assigns the six child view ids to
 * slots 1 to 6 of the mapped array, with the root in slot 0. The private constructor passes seven
 * of those views to the base class in its fixed argument order. No value is bound from data, so
 * dirtyFlags only records whether a rebind is pending.
 */
package com.vellafen.openlib.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.R;

public class SceneAfterBinding extends SceneAfterBaseBinding {

  private static final IncludedLayouts includedLayouts;
  private static final SparseIntArray sparseIntArray;

  static {
    // Each slot number must match a cast in the private constructor. For example, after_ad_layout
    // is slot 5 and is passed as the FrameLayout.
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(R.id.after_layout, 1);
    sparseIntArray.put(R.id.after_iv, 2);
    sparseIntArray.put(R.id.after_title_tv, 3);
    sparseIntArray.put(R.id.after_desc_tv, 4);
    sparseIntArray.put(R.id.after_ad_layout, 5);
    sparseIntArray.put(R.id.after_close_iv, 6);
    includedLayouts = null;
  }

  private long dirtyFlags = -1L;

  public SceneAfterBinding(DataBindingComponent dataBindingComponent, View view) {
    // There are seven slots: the root plus the six ids in the table.
    this(dataBindingComponent, view, ViewDataBinding
        .mapBindings(dataBindingComponent, view, 7, includedLayouts, sparseIntArray));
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
      // A nonzero value keeps hasPendingBindings true until executeBindings sets it to zero.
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

  private SceneAfterBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    // The argument order follows the base constructor, not slot order: slot 5 comes first and slot
    // 0, the root, comes last.
    super(dataBindingComponent, view, 0,
        /*ad layout*/(FrameLayout) objArr[5],
        /*close button*/(ImageView) objArr[6],
        /*title text*/(TextView) objArr[3],
        /*image*/(ImageView) objArr[2],
        /*first level*/(ConstraintLayout) objArr[1],
        /*desc text */(TextView) objArr[4],
        /*root*/(ConstraintLayout) objArr[0]);

    // rootLayout is the inherited field filled from slot 0. Its tag is cleared before this binding
    // is stored on the view.
    this.rootLayout.setTag(null);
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
