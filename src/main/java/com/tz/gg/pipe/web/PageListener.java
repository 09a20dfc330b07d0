/*
 * Declares what a WebView client notifies once a page has finished loading, plus a binding step
 * that receives the context, lifecycle owner and WebView.
 */
package com.tz.gg.pipe.web;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;

/**
 * WebView 页面加载监听后续的操作
 */
public interface PageListener {

    void onPageFinished(WebView view, String url);

    void bindWebView(Context context, LifecycleOwner host, WebView webView);
}
