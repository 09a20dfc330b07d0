package com.qq.webview.via;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brilavan.core.common.download.DownloadManager;
import com.brilavan.core.kinetic.notice.AdInfo;

/**
 * Shows the page of an AdInfo; a file the page offers is downloaded with the SDK's downloader.
 */
public class WebDownloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdInfo info = (AdInfo) getIntent().getSerializableExtra("info");
        if (info == null || info.url == null) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new WebViewClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                DownloadManager.getInstance(WebDownloadActivity.this).enqueue(new DownloadManager.Request(url));
                finish();
            }
        });
        webView.loadUrl(info.url);
    }
}
