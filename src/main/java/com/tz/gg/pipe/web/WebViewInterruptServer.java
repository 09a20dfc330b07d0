/*
 * Declares an ARouter service that creates a PageListener for a given current URL.
 */
package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * WebView 页面监听提供者
 */
public interface WebViewInterruptServer extends IProvider {

    PageListener createInterruptListener(String currentUrl);

}
