/*
 * Base for the tab home binding; it passes the component, root view and local field count to
 * ViewDataBinding and exposes the root ConstraintLayout as the public field rootLayout.
 */
package com.tz.gg.kits.a;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class TabHomeBindingBase extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected TabHomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomTab, ConstraintLayout rootLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
  }
}
