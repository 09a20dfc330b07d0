/*
 * Holds view references and the bound ConsoleItem for the ppp_item_console layout, and leaves the
 * model setter and the view updates to a concrete subclass. The static inflate methods inflate
 * that layout and return it as this type, so callers can use title, subtitle and getItem without
 * knowing the subclass.
 */
package com.tz.gg.appproxy.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.appproxy.R;
import com.tz.gg.appproxy.console.AbsConsoleFragment.ConsoleItem;

public abstract class ConsoleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Model last passed to setItem; the subclass reads it on each binding pass to fill both text
   * views.
   */
  @Bindable
  protected ConsoleItem mItem;

  protected ConsoleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow contentFlow, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setItem(@Nullable ConsoleItem item);

  @Nullable
  public ConsoleItem getItem() {
    return mItem;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default binding component.
   */
  @NonNull
  public static ConsoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates ppp_item_console through inflateInternal and returns the binding built for that
    // layout.
    return inflateInternal(inflater, R.layout.ppp_item_console, root, attachToRoot, component);
  }
}
