/*
 * Tracks whether the current page load in a WebView failed. Error callbacks set an interrupted
 * flag, and each new navigation through shouldOverrideUrlLoading clears it. onPageFinished passes
 * the flag to the onPageLoaded hook and then notifies the optional PageListener. Subclasses
 * override onPageLoaded to act on a failed or clean load.
 */
package com.tz.gg.pipe.web;

import android.annotation.TargetApi;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * 判断WebViewClient是否已经被中断
 */
public abstract class InterruptibleWebViewClient extends WebViewClient {

    /**
     * Stored as 0 or 1, and any nonzero value reads as interrupted.
     */
    private int interrupted;

    private PageListener listener;

    public final boolean isInterrupted() {
        return this.interrupted != 0;
    }

    protected void onPageLoaded(WebView view, String url, boolean flag) {

    }

    public final void setInterrupted(boolean interrupted) {
        this.interrupted = interrupted ? 1 : 0;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Both the hook and the listener are skipped when the view or the URL is null.
        if (view != null && url != null) {
            this.onPageLoaded(view, url, this.isInterrupted());
            PageListener listener = this.listener;
            if (listener != null) {
                listener.onPageFinished(view, url);
            }
        }

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.setInterrupted(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        this.setInterrupted(false);
        // With a null view or URL the load is reported as handled (true) and the base client is
        // not consulted.
        if (view != null && url != null) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        return true;
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "req");
        Intrinsics.checkNotNullParameter(error, "rerr");
        // Only main-frame failures mark the load as interrupted; a failing subresource such as an
        // image leaves the flag as it was.
        if (request.isForMainFrame()) {
            super.onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            this.setInterrupted(true);
        }

    }

    @Override
    @TargetApi(24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        this.setInterrupted(false);
        return super.shouldOverrideUrlLoading(view, request);
    }

    public InterruptibleWebViewClient(PageListener listener) {
        this.listener = listener;
    }

}
