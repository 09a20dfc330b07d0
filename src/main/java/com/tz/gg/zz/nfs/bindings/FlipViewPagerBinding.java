/*
 * Abstract data-binding base for a layout holding a FlipViewPager and a CircleIndicator; its
 * constructor accepts both views but keeps neither, passing only the base arguments on.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tz.gg.zz.cardscreen.flipviewpager.FlipViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class FlipViewPagerBinding extends ViewDataBinding {
  protected FlipViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlipViewPager flipViewPager, CircleIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
