/*
 * Sets up an activity, then asks CoreManager to show a notice dialog for a loopback URL and to
 * open a second loopback page. After the main looper is idled, the latest dialog must be a showing
 * NoticeDialog whose notice_webview last loaded the notice URL. The page request must start
 * WebViewActivity with the page URL in its linkUrl extra.
 */
package com.brilavan.core.kinetic.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.brilavan.core.kinetic.model.CoreManager;
import com.qq.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The core's notice dialog loads the page's URL, and a web page opens in WebViewActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeDialogTest {

    @Test
    public void noticeDialogLoadsTheUrlAndWebPagesOpenInTheWebActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoreManager core = CoreManager.getInstance();

        core.showDialogWebView("Notice", "http://127.0.0.1/notice.html");
        // The dialog is shown through the main looper, so the looper is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoticeDialog && dialog.isShowing());
        // The WebView id is looked up by name at run time; if no such id exists, getIdentifier
        // gives 0 and no view is found.
        WebView webView = dialog.findViewById(activity.getResources().getIdentifier("notice_webview", "id", activity.getPackageName()));
        assertEquals("http://127.0.0.1/notice.html", shadowOf(webView).getLastLoadedUrl());

        core.openWebPage("http://127.0.0.1/page.html", "Page");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page.html", started.getStringExtra("linkUrl"));
    }
}
