/*
 * Base for the item tab binding; it passes the component, root view and local field count to
 * ViewDataBinding.
 */
package com.tz.gg.kits.a;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTabBindingBase extends ViewDataBinding {
  protected ItemTabBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTabBadgeTv, View itemTabBadgeView, ImageView itemTabIv, TextView itemTabTv) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
