/*
 * Copies the text given to setText into emptyView, and observes no fields. setText stores the
 * value, sets bit 0x2 and requests a rebind, while invalidateAll sets bit 0x4 for a full refresh.
 * executeBindings takes and clears the bits under the lock and rewrites emptyView when either bit
 * is present.
 */
package com.tz.gg.appproxy.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tz.gg.appproxy.R;
import com.tz.gg.appproxy.StatusCodes;
import com.tz.gg.appproxy.console.ConsoleViewModel;

public class ConsoleListLayoutBindingImpl extends ConsoleListLayoutBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The list and the two table containers have no binding expression, so they are placed by id
    // in slots 2 to 4 of the five-slot array.
    sViewsWithIds.put(R.id.list, 2);
    sViewsWithIds.put(R.id.tables, 3);
    sViewsWithIds.put(R.id.table_flows, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ConsoleListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ConsoleListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (Flow) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.emptyView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites pending bits with 0x4, which lies inside the 0x6 mask, so no pending update is
      // lost.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts two ids: StatusCodes.STATE_DONE goes to setViewModel and StatusCodes.STATE_READY
    // goes to setText; any other id returns false.
    if (StatusCodes.STATE_DONE == variableId) {
     setViewModel((ConsoleViewModel) variable);
    }
    else if (StatusCodes.STATE_READY == variableId) {
     setText((java.lang.CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable java.lang.CharSequence Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(StatusCodes.STATE_READY);
    super.requestRebind();
  }

  /**
   * No LiveData or observable fields are registered here, so no field change ever triggers a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence text = mText;

    // Mask 0x6 covers setText (0x2) and invalidateAll (0x4); for example, flags 0x2 give 0x2 & 0x6
    // = 0x2, so the text is written. A null text clears emptyView.
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.emptyView, text);
    }
  }
  public void setViewModel(@Nullable com.tz.gg.appproxy.console.ConsoleViewModel viewModel) {
  }
}
