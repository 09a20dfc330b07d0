/*
 * Binds the permission dialog to a WelcomeViewModel and keeps two text views in step with the
 * model's primary and secondary LiveData texts. setViewModel, invalidateAll and the LiveData
 * callbacks routed through onFieldChange each set a bit in dirtyFlags and ask for a rebind.
 * executeBindings then takes and clears the bits, re-reads only the texts whose bits are set,
 * re-registers observers on the current LiveData objects and writes the values out. The bits are 1
 * for primary changed, 2 for secondary changed, 4 for the view model being replaced, and 8 for
 * everything.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.openlib.BR;
import com.vellafen.openlib.R;
import com.vellafen.openlib.ui.welcome.WelcomeViewModel;

public class PermissionDialogBinding extends WelcomeBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  private static final SparseIntArray sparseIntArray;

  static {
    includedLayouts = null;
    sparseIntArray = new SparseIntArray();
    // Slots 3 to 7 are found by view id. Slot 0 is the root, and slots 1 and 2 are not looked up
    // through this table.
    sparseIntArray.put(R.id.text3, 3);
    sparseIntArray.put(R.id.content_bottom, 4);
    sparseIntArray.put(R.id.permissions, 5);
    sparseIntArray.put(R.id.agree, 6);
    sparseIntArray.put(R.id.disagree, 7);
  }

  private final ConstraintLayout rootLayout;
  /**
   * All bits start set, so the binding counts as pending before its first executeBindings.
   */
  private long dirtyFlags = -1L;

  public PermissionDialogBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8,
        includedLayouts, sparseIntArray));
  }

  private boolean onSecondaryTextChanged(MutableLiveData<CharSequence> liveData, int i) {
    // Only a whole-value change, reported as BR._all, marks the secondary text dirty with bit 2.
    // Any other field id is ignored and returns false.
    if (i != BR._all) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 2L;
    }
    return true;
  }

  private boolean onPrimaryTextChanged(MutableLiveData<CharSequence> liveData, int i) {
    // Only BR._all marks the primary text dirty with bit 1. Any other field id returns false.
    if (i != BR._all) {
      return false;
    }
    synchronized (this) {
      this.dirtyFlags |= 1L;
    }
    return true;
  }

  public void setViewModel(WelcomeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 4 is in both masks 13 and 14, so the next pass re-reads both texts from the new model.
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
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
      // Bit 8 is in both masks 13 and 14, so a full invalidation refreshes both texts.
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and cleared under the lock. A change that arrives during the rest of
      // this pass then sets fresh bits for the next pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    CharSequence secondaryText;
    CharSequence primaryText;
    primaryText = secondaryText = null;
    WelcomeViewModel viewModel = this.viewModel;
    // Mask 15 covers all four bits. Mask 13 (8+4+1) gates the primary text and mask 14 (8+4+2)
    // gates the secondary. For example, if only the secondary LiveData fires, dirtyFlags is 2:
    // 2&13 is 0, so the primary text is left alone, and 2&14 is 2, so only titleText is refreshed.
    if ((15 & dirtyFlags) != 0L) {
      if ((13 & dirtyFlags) != 0L) {
        LiveData primaryTextData = null;
        if (viewModel != null) {
          // read viewModel.primaryText
          primaryTextData = viewModel.getPrimaryText();
        }
        // This observes the LiveData in slot 0 and replaces any earlier registration there. With a
        // null view model the slot is cleared and primaryText stays null.
        updateLiveDataRegistration(0, primaryTextData);
        if (primaryTextData != null) {
          primaryText = (CharSequence) primaryTextData.getValue();
        }
      }
      if ((14 & dirtyFlags) != 0L) {
        LiveData secondaryTextData = null;
        if (viewModel != null) {
          // read viewModel.secondaryText
          secondaryTextData = viewModel.getSecondaryText();
        }
        // The secondary LiveData is observed in slot 1, matching case 1 in onFieldChange.
        updateLiveDataRegistration(1, secondaryTextData);
        if (secondaryTextData != null) {
          secondaryText = (CharSequence) secondaryTextData.getValue();
        }
      }
    }
    if ((14 & dirtyFlags) != 0L) {
      // The secondary text goes to titleText and the primary text goes to descriptionText. A null
      // value is passed straight to the adapter.
      TextViewBindingAdapter.setText(titleText, secondaryText);
    }
    if ((13 & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(descriptionText, primaryText);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object obj) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((WelcomeViewModel) obj);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // The slot numbers are the ones given to updateLiveDataRegistration in executeBindings.
    switch (localFieldId) {
      case 0:
        return onPrimaryTextChanged((MutableLiveData<CharSequence>) observable, fieldId);
      case 1:
        return onSecondaryTextChanged((MutableLiveData<CharSequence>) observable, fieldId);
    }
    return false;
  }

  private PermissionDialogBinding(
      DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
    // Two observed fields are declared, one per LiveData slot.
    super(dataBindingComponent, view, 2,
        (Button) objArr[6],
        (Barrier) objArr[4],
        (Button) objArr[7],
        (RecyclerView) objArr[5],
        (TextView) objArr[2],
        (TextView) objArr[3],
        (TextView) objArr[1]);

    this.rootLayout = (ConstraintLayout) objArr[0];
    this.rootLayout.setTag(null);
    // The tags on both bound text views and on the root are cleared before setRootTag stores this
    // binding on the view.
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
