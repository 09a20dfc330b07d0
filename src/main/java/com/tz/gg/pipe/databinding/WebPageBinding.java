/*
 * Abstract binding for the web page layout. It exposes the root LinearLayout, a retry Button and
 * the WebView, plus a bindable WebViewModel whose state drives the loading and retry views.
 * Callers inflate through the static helpers and then call setViewModel. The concrete subclass
 * observes the model's LiveData and rebinds on changes.
 */
package com.tz.gg.pipe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.R;
import com.tz.gg.pipe.web.WebViewModel;

public abstract class WebPageBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final Button retryButton;

  public final WebView webView;

  /**
   * Subclasses read this field during each bind pass, and setViewModel is the route that also
   * marks the binding dirty.
   */
  @Bindable
  protected WebViewModel viewModel;

  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button retryButton, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.retryButton = retryButton;
    this.webView = webView;
  }

  /**
   * The implementation stores the model, flags the binding and schedules a rebind; a null model is
   * allowed and clears the observers on the next pass.
   */
  public abstract void setViewModel(WebViewModel viewModel);

  public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id ties this binding to the web page layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pi__layout_web, root, attachToRoot, component);
  }
}
