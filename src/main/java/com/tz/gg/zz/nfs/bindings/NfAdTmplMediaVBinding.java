/*
 * Typed view holder for nf__ad_tmpl_media_v: date, source, media container and title.
 * NfAdTmplMediaVBindingImpl fills the final fields once. The inflate methods load the fixed layout
 * through inflateInternal.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tz.gg.newsfeed.R;

/**
 * Holds the views of the feed's video native ad template. It declares no bindable variables.
 */
public abstract class NfAdTmplMediaVBinding extends StaticBinding {
  public final android.widget.TextView dateText;

  public final android.widget.TextView fromText;

  public final android.widget.FrameLayout mediaContainer;

  public final android.widget.TextView titleText;

  /**
   * The parameters run in field order. The Impl takes them from slots 4, 3, 2 and 1, so dateText
   * comes from the last id slot.
   */
  protected NfAdTmplMediaVBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dateText,
      android.widget.TextView fromText,
      android.widget.FrameLayout mediaContainer,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.fromText = fromText;
    this.mediaContainer = mediaContainer;
    this.titleText = titleText;
  }

  /**
   * Passes the default DataBindingComponent on; it is null unless the app set one.
   */
  public static NfAdTmplMediaVBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads end here, so this type always wraps nf__ad_tmpl_media_v.
   */
  @Deprecated
  public static NfAdTmplMediaVBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.nf__ad_tmpl_media_v, root, attachToRoot, component);
  }
}
