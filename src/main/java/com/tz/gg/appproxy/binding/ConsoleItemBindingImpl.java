/*
 * Shows one ConsoleItem by copying its label into title and its content into subtitle. setItem
 * stores the model, sets a dirty bit and asks for a rebind, and executeBindings later writes both
 * texts. Bit 0x1 marks a new item and bit 0x2 a full refresh from invalidateAll, so either bit
 * redraws both views.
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
import com.tz.gg.appproxy.console.AbsConsoleFragment.ConsoleItem;

public class ConsoleItemBindingImpl extends ConsoleItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // content_flow has no binding expression, so mapBindings finds it by id and puts it in slot 3
    // of the four-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_flow, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ConsoleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ConsoleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (Flow) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags mapBindings used to find these views, now that the fields hold them.
    this.subtitle.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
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
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the StatusCodes.STATE_LOADING id is accepted; any other id returns false so the caller
    // knows the variable does not belong to this binding.
    if (StatusCodes.STATE_LOADING == variableId) {
     setItem((ConsoleItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ConsoleItem Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(StatusCodes.STATE_LOADING);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and cleared under the lock first, so a setItem arriving during this pass sets
    // a fresh bit and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.CharSequence itemSubtitle = null;
    java.lang.String itemLabel = null;
    com.tz.gg.appproxy.console.AbsConsoleFragment.ConsoleItem item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves both strings null, which clears the title and subtitle text.
        if (item != null) {
          // read item.subtitle
          itemSubtitle = item.getContent();
          // read item.label
          itemLabel = item.getLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.subtitle, itemSubtitle);
      TextViewBindingAdapter.setText(this.title, itemLabel);
    }
  }
}
