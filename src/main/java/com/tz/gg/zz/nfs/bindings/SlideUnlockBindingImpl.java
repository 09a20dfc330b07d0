/*
 * Concrete binding for the slide layout. mapBindings walks the inflated tree and fills a nine-slot
 * array using the static id table, and the private constructor hands the slots to the base class
 * in its parameter order. The root LinearLayout at slot 0 is kept privately. No variables are
 * bound, so executeBindings only clears the dirty flag.
 */
package com.tz.gg.zz.nfs.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.newsfeed.R;

public class SlideUnlockBindingImpl extends SlideUnlockBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must match the casts below: for example, R.id.container is slot 7, so
    // bindings[7] becomes the first view argument, container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setting, 1);
    sViewsWithIds.put(R.id.pb_battery, 2);
    sViewsWithIds.put(R.id.tv_battery_percent, 3);
    sViewsWithIds.put(R.id.ll_time, 4);
    sViewsWithIds.put(R.id.timeView, 5);
    sViewsWithIds.put(R.id.dataView, 6);
    sViewsWithIds.put(R.id.container, 7);
    sViewsWithIds.put(R.id.slide_unlock, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public SlideUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root at 0 plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SlideUnlockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.TextClock) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.romainpiel.shimmer.ShimmerTextView) bindings[8]
        , (android.widget.TextClock) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view; invalidateAll then marks it dirty and schedules the
    // first rebind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  /**
   * Returns false because with zero observed local fields nothing can change that should trigger a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int index, Object object, int fieldId) {
    return false;
  }

}
