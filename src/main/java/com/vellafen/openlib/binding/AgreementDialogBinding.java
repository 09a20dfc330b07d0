/*
 * Concrete binding for the agreement dialog. A static table tells mapBindings which slot each view
 * id goes in, and the private constructor hands the mapped views to the base class. A dirty-flag
 * word only records whether a rebind is pending, because executeBindings writes nothing to the
 * views. A view model passed through setVariable is accepted but never read.
 */
package com.vellafen.openlib.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.vellafen.openlib.BR;
import com.vellafen.openlib.R;
import com.vellafen.openlib.ui.welcome.WelcomeViewModel;

public class AgreementDialogBinding extends AgreementDialogBaseBinding {

  private static final IncludedLayouts includedLayouts;
  private static final SparseIntArray sparseIntArray;

  static {
    includedLayouts = null;
    // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is the
    // root, so the ids start at 1 and must match the indices cast in the private constructor.
    sparseIntArray = new SparseIntArray();
    sparseIntArray.put(R.id.title, 1);
    sparseIntArray.put(R.id.text2, 2);
    sparseIntArray.put(R.id.content_bottom, 3);
    sparseIntArray.put(R.id.agree, 4);
    sparseIntArray.put(R.id.disagree, 5);
  }

  private final ConstraintLayout rootLayout;
  /**
   * All bits start set, so hasPendingBindings reports true until the first executeBindings clears
   * them.
   */
  private long dirtyFlags = -1L;

  public AgreementDialogBinding(DataBindingComponent dataBindingComponent, View view) {
    // There are six slots: the root plus the five ids in the table.
    this(dataBindingComponent, view, ViewDataBinding
        .mapBindings(dataBindingComponent, view, 6, includedLayouts, sparseIntArray));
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
      // Any nonzero value counts as dirty. requestRebind then schedules executeBindings, which
      // sets the word back to zero.
      dirtyFlags = 2L;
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
    boolean variableSet = true;
    // Only the viewModel id is recognised. Any other id returns false, telling the caller the
    // variable was not handled here.
    if (BR.viewModel == variableId) {
      setViewModel((WelcomeViewModel) obj);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }

  // The layout binds nothing from the view model.
  public void setViewModel(WelcomeViewModel viewModel) {

  }

  private AgreementDialogBinding(DataBindingComponent dataBindingComponent, View view,
      Object[] objArr) {
    super(dataBindingComponent, view, 0,
        /*agree button*/(Button) objArr[4],
        /*content bottom*/(Barrier) objArr[3],
        /*disagree button*/(Button) objArr[5],
        /*text2 */(TextView) objArr[2],
        /*title text */(TextView) objArr[1]);
    this.rootLayout = (ConstraintLayout) objArr[0];
    // This clears the tag mapBindings used to find the root, then setRootTag stores this binding
    // on the view. invalidateAll queues the first pass.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
