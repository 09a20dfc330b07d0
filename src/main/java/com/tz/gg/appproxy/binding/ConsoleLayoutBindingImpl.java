/*
 * Keeps the console screen in step with a ConsoleViewModel: consoleLog feeds tableTitle, debugable
 * drives the checkbox in both directions, button triggers refreshOnlineCfg and actionButton calls
 * onVersionClick. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads the model and updates only the views whose mask matches. The
 * bits are 0x1 for a consoleLog change, 0x2 for a debugable change, 0x4 for a new view model and
 * 0x8 for a full refresh, and onFieldChange maps observer slots 0 and 1 back to 0x1 and 0x2.
 */
package com.tz.gg.appproxy.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tz.gg.appproxy.R;
import com.tz.gg.appproxy.StatusCodes;
import com.tz.gg.appproxy.console.ConsoleViewModel;

public class ConsoleLayoutBindingImpl extends ConsoleLayoutBinding implements com.tz.gg.appproxy.ui.click.ClickListener.ClickCallback {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These three views carry no binding expression, so they are found by id and put in slots 5 to
    // 7 of the eight-slot array.
    sViewsWithIds.put(R.id.list, 5);
    sViewsWithIds.put(R.id.tables, 6);
    sViewsWithIds.put(R.id.table_flows, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  /**
   * Reused across passes and re-pointed at the current view model instead of being created on
   * every pass.
   */
  private OnClickListenerImpl mViewModelOnVersionClickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // pushes the checkbox state back into viewModel.debugable
      boolean checked = checkBox.isChecked();
      // Reads mViewModel when the change happens, so if the model or its debugable is null the new
      // checked state goes nowhere.
      com.tz.gg.appproxy.console.ConsoleViewModel viewModel = mViewModel;
      if (viewModel != null) {
        MutableLiveData<java.lang.Boolean> viewModelDebugable = viewModel.getDebugable();
        if (viewModelDebugable != null) {
          viewModelDebugable.setValue(checked);
        }
      }
    }
  };

  /**
   * Every bit is set until the constructor's invalidateAll narrows the flags to 0x8.
   */
  private long mDirtyFlags = -1L;

  public ConsoleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ConsoleLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.CheckBox) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.Button) bindings[3]
        , (Flow) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[4]
        );
    this.checkBox.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.button.setTag(null);
    this.tableTitle.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.tz.gg.appproxy.ui.click.ClickListener(this, 1);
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
      // Assigns instead of ORing because bit 0x8 is inside every mask in executeBindings, so no
      // earlier pending bit is needed.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (StatusCodes.STATE_DONE == variableId) {
     setViewModel((ConsoleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ConsoleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 refreshes the title, the checkbox and the actionButton listener, but not the
      // one-time listener setup guarded by 0x8.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(StatusCodes.STATE_DONE);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the consoleLog LiveData and slot 1 the debugable LiveData, as registered in
        // executeBindings; the unchecked casts rely on that order.
        return onTitleChange((MutableLiveData<CharSequence>) object, fieldId);
      case 1 :
        return onCheckedChange((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onTitleChange(MutableLiveData<CharSequence> ViewModelTableTitle, int fieldId) {
    // Only fieldId StatusCodes.STATE_IDLE marks the title dirty; returning true makes the base
    // class schedule a rebind.
    if (fieldId == StatusCodes.STATE_IDLE) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onCheckedChange(MutableLiveData<Boolean> ViewModelDebugable, int fieldId) {
    if (fieldId == StatusCodes.STATE_IDLE) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<java.lang.CharSequence> viewModelTableTitle = null;
    java.lang.CharSequence viewModelTableTitleGet = null;
    boolean viewModelDebugableGet = false;
    MutableLiveData<java.lang.Boolean> viewModelDebugable = null;
    com.tz.gg.appproxy.console.ConsoleViewModel viewModel = mViewModel;
    android.view.View.OnClickListener viewModelOnVersionClickListener = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // Mask 0xd is 0x1|0x4|0x8. For example, after setViewModel alone the flags are 0x4, and
        // 0x4 & 0xd is nonzero, so the title is read again.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.consoleLog
                    viewModelTableTitle = viewModel.getConsoleLog();
                }
            // Points observer slot 0 at the current LiveData, which is null when the model or its
            // consoleLog is null.
            updateLiveDataRegistration(0, viewModelTableTitle);


                if (viewModelTableTitle != null) {
                    // read viewModel.consoleLog.getValue()
                    viewModelTableTitleGet = viewModelTableTitle.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.debugable
                    viewModelDebugable = viewModel.getDebugable();
                }
            // Observes debugable in slot 1; safeUnbox below turns a null LiveData or a null value
            // into false, which unchecks the box.
            updateLiveDataRegistration(1, viewModelDebugable);


                // read viewModel.debugable.getValue()
                viewModelDebugableGet = safeUnbox(viewModelDebugable != null ? viewModelDebugable.getValue() : null);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel::onVersionClick
                    viewModelOnVersionClickListener = (((mViewModelOnVersionClickListener == null) ? (mViewModelOnVersionClickListener = new OnClickListenerImpl()) : mViewModelOnVersionClickListener).setValue(viewModel));
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // CompoundButtonBindingAdapter.setChecked writes only when the state differs, so echoing a
        // value that came from the checkbox does not loop.
        CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelDebugableGet);
    }
    // Only a full refresh (0x8) attaches these listeners, and they do not depend on the model.
    if ((dirtyFlags & 0x8L) != 0) {

        // No plain checked listener is passed; the inverse listener alone pushes user toggles into
        // debugable.
        CompoundButtonBindingAdapter.setListeners(this.checkBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkBoxandroidCheckedAttrChanged);
        this.button.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.tableTitle, viewModelTableTitleGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.actionButton.setOnClickListener(viewModelOnVersionClickListener);
    }
  }
  // Listener Stub Implementations

  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private ConsoleViewModel value;
    /**
     * Returns null for a null model so the button's listener is cleared; otherwise it returns
     * itself, holding the model for onClick.
     */
    public OnClickListenerImpl setValue(ConsoleViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      value.onVersionClick(view);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId , android.view.View view) {
    // localize variables for thread safety
    // viewModel
    com.tz.gg.appproxy.console.ConsoleViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is not checked: a click from mCallback1 calls refreshOnlineCfg when a model is
    // bound and does nothing otherwise.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.refreshOnlineCfg();
    }
  }
}
