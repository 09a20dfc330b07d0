package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * WebView Dialog 弹窗提供者
 */
public interface WebDialogFragmentProvider extends IProvider {

    /**
     * @param url     连接地址
     * @param scripts 需要在加载完毕执行的js
     * @param title   弹窗标题
     */
    androidx.fragment.app.DialogFragment createDialogFragment(
            java.lang.String url,
            String scripts,
            String title);
}
