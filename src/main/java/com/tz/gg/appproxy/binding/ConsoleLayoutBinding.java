/*
 * Holds the views of the ppp_layout_console screen and the ConsoleViewModel bound to it, and
 * leaves setViewModel and the view updates to a concrete subclass. Callers inflate it through the
 * static methods and then reach the checkbox, list, buttons and table title directly.
 */
package com.tz.gg.appproxy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tz.gg.appproxy.R;
import com.tz.gg.appproxy.console.ConsoleViewModel;

public abstract class ConsoleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView tableTitle;

  @NonNull
  public final Button actionButton;

  /**
   * Model set through setViewModel; the subclass reads its consoleLog and debugable LiveData and
   * its click handlers from here.
   */
  @Bindable
  protected ConsoleViewModel mViewModel;

  /**
   * Receives views already found in the inflated layout; _localFieldCount tells the base class how
   * many observed-field slots to keep.
   */
  protected ConsoleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, RecyclerView list, Button button, Flow tables,
      ConstraintLayout tableFlows, TextView tableTitle, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.list = list;
    this.button = button;
    this.tableTitle = tableTitle;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable ConsoleViewModel viewModel);

  @NonNull
  public static ConsoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that lets a caller choose the binding component; inflateInternal inflates
   * ppp_layout_console and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ConsoleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.ppp_layout_console, root, attachToRoot, component);
  }
}
