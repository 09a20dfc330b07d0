/*
 * Binds the cleaning screen layout, which has a title, a description, a Lottie animation and a
 * close icon under a ConstraintLayout root. The static table gives each of the four views a slot
 * after the root, and the private constructor passes the mapped views to the base class.
 * dirtyFlags only tracks whether a rebind is pending, since no value is bound from data.
 */
package com.vellafen.openlib.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellafen.openlib.R;

public class CleaningBinding extends OpenFragmentCleaningBinding {

  private static final IncludedLayouts includedLayouts;
  private static final SparseIntArray sparseIntArray;

  static {
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(R.id.cleaning_title_tv, 1);
    sparseIntArray.put(R.id.cleaning_desc_tv, 2);
    sparseIntArray.put(R.id.cleaning_lottie, 3);
    sparseIntArray.put(R.id.cleaning_close_iv, 4);
    includedLayouts = null;
  }

  private long dirtyFlags = -1L;

  public CleaningBinding(DataBindingComponent dataBindingComponent, View view) {
    // There are five slots: the root at 0 and the four ids in the table.
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, sparseIntArray));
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

  private CleaningBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    // The arguments are picked from the mapped array by slot number, so they must stay in step
    // with the table: the close icon is slot 4 and the animation is slot 3.
    super(dataBindingComponent, view, 0,
        /*close button*/(ImageView) objArr[4],
        /*desc text */(TextView) objArr[2],
        /*animation*/(LottieAnimationView) objArr[3],
        /*title text */(TextView) objArr[1],
        /*root*/(ConstraintLayout) objArr[0]);

    // The root tag is cleared before setRootTag records this binding on the view.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object object) {
    // Every variable id is reported as handled, and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
