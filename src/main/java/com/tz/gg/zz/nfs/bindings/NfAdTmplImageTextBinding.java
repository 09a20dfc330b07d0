/*
 * Typed view holder for nf__ad_tmpl_image_text: a button, source text, logo, media container and
 * title. NfAdTmplImageTextBindingImpl fills the final fields once. The inflate methods load the
 * fixed layout through inflateInternal.
 */
package com.tz.gg.zz.nfs.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tz.gg.newsfeed.R;

/**
 * Holds the views of the feed's image-text native ad template. It declares no bindable variables.
 */
public abstract class NfAdTmplImageTextBinding extends StaticBinding {
  public final android.widget.Button button;

  public final android.widget.TextView fromText;

  public final android.widget.ImageView logoImage;

  public final android.widget.FrameLayout mediaContainer;

  public final android.widget.TextView titleText;

  /**
   * The parameters run in field order. The Impl maps each one from its own slot, e.g. button from
   * slot 5 and fromText from slot 1.
   */
  protected NfAdTmplImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button button,
      android.widget.TextView fromText,
      android.widget.ImageView logoImage,
      android.widget.FrameLayout mediaContainer,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.fromText = fromText;
    this.logoImage = logoImage;
    this.mediaContainer = mediaContainer;
    this.titleText = titleText;
  }

  /**
   * Passes the default DataBindingComponent on; it is null unless the app set one.
   */
  public static NfAdTmplImageTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both overloads end here, so this type always wraps nf__ad_tmpl_image_text.
   */
  @Deprecated
  public static NfAdTmplImageTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.nf__ad_tmpl_image_text, root, attachToRoot, component);
  }
}
