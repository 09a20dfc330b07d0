/*
 * Holds the list, its empty-state text view and the CharSequence shown in that view for the
 * ppp_layout_console_list layout. A concrete subclass supplies setText and the view update, and
 * the static inflate methods return the binding built for that layout.
 */
package com.tz.gg.appproxy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ConsoleListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyView;

  /**
   * Text set through setText; the subclass copies it into emptyView on the next binding pass.
   */
  @Bindable
  protected CharSequence mText;

  protected ConsoleListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, Flow tables, ConstraintLayout tableFlows, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.emptyView = emptyView;
  }

  public abstract void setText(@Nullable CharSequence text);

  /**
   * Uses DataBindingUtil's default component and defers to the overload below.
   */
  @NonNull
  public static ConsoleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates ppp_layout_console_list through inflateInternal with the given component.
   */
  @NonNull
  @Deprecated
  public static ConsoleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.ppp_layout_console_list, root, attachToRoot, component);
  }
}
