/*
 * Concrete binding for the current-scene layout. The static table assigns the title, description,
 * animation and close icon to slots 1 to 4, with the root at 0. The private constructor passes
 * those five views to the base class. dirtyFlags only tracks a pending rebind, since
 * executeBindings writes nothing to the views.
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

public class SceneCurrentBinding extends SceneCurrentBaseBinding {

  private static final IncludedLayouts includedLayouts;
  private static final SparseIntArray sparseIntArray;

  static {
    // Each slot number must match a cast in the private constructor. For example, current_lottie
    // is slot 3, which becomes the LottieAnimationView.
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(R.id.current_title_tv, 1);
    sparseIntArray.put(R.id.current_desc_tv, 2);
    sparseIntArray.put(R.id.current_lottie, 3);
    sparseIntArray.put(R.id.current_close_iv, 4);
    includedLayouts = null;
  }

  private long dirtyFlags = -1L;

  public SceneCurrentBinding(DataBindingComponent dataBindingComponent, View view) {
    // There are five slots: the root plus four ids.
    this(dataBindingComponent, view,
        ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, sparseIntArray));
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
      // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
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

  private SceneCurrentBinding(DataBindingComponent dataBindingComponent, View view,
      Object[] objArr) {
    // The arguments follow the base constructor's order: close icon (4), title (1), animation (3),
    // description (2), root (0).
    super(dataBindingComponent, view, 0,
        /*close button*/(ImageView) objArr[4],
        /*title text */(TextView) objArr[1],
        /*animation*/(LottieAnimationView) objArr[3],
        /*desc text */(TextView) objArr[2],
        /*layout*/(ConstraintLayout) objArr[0]);
    // The root's tag is cleared, this binding is stored on the view, and a first pass is queued.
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
