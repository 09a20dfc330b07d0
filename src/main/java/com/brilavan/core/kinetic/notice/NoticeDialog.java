/*
 * Shows a web page inside a themed dialog whose size is set relative to the screen width, with a
 * loading view, a close button and texts that depend on the locale. initialize, which onCreate
 * also calls and a loaded flag guards, inflates the notice_dialog layout by resource name and then
 * calls setupWebView. setupWebView wires three helpers. The download listener asks for
 * confirmation before handing the URL to DownloadManager. The page client hides the loading view,
 * reports a successful load to the NoticeListener, keeps same-host links inside the WebView and
 * sends other links to outside apps. The JavaScript bridge lets the page report actions and close
 * the dialog. All layouts, ids, colours and styles are looked up by name in the host package.
 */
package com.brilavan.core.kinetic.notice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brilavan.core.common.download.DownloadManager;

import java.util.Locale;

/**
 * 移动应用公告弹出窗口
 */
public class NoticeDialog extends Dialog {
    private final String url;
    private final Activity activity;
    private NoticeListener listener;
    String title;
    String packageName;
    /**
     * Set to null once it is hidden. Because of this, onPageLoaded fires at most once, and never
     * if a load error came first.
     */
    View loadingView = null;
    /**
     * Lets callers run initialize before showing the dialog without onCreate inflating the layout
     * a second time.
     */
    boolean loaded = false;
    WebView webView;
    public interface NoticeListener
    {
        void onPageLoaded(NoticeDialog dialog);
        void onAction(String action,String actionResult);
    }
    public NoticeDialog(Activity activity, String title, String url) {
        super(activity,activity.getResources().getIdentifier("CustomThemeDialog", "style",activity.getPackageName()));
        this.url = url;
        this.title = title;
        this.activity = activity;
    }

    /**
     * The notification title depends on whether the language code contains "zh". The current time
     * in milliseconds is appended to the file name, so each call gets its own name.
     */
    private void startDownload(String url) {
        DownloadManager taskDownload = DownloadManager.getInstance(activity);
        String content = "Downloading";
        Locale locale = activity.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.toLowerCase().contains("zh"))
        {
            content = "应用下载";
        }
        DownloadManager.Request info = new DownloadManager.Request(url);
        info.setTitle(content);
        info.setFileName("fileName"+System.currentTimeMillis());;
        taskDownload.download(info);
    }

    public void initialize()
    {
        if (!loaded)
        {
            loaded = true;
            packageName = activity.getPackageName();
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(activity.getResources().getIdentifier("notice_dialog","layout", packageName), null);
            setContentView((ViewGroup) layout);
            int transparentColor = activity.getResources().getIdentifier("translucent", "color", packageName);
            // The window background comes from the host's "translucent" colour resource, so only
            // the inflated layout is visible around the page.
            getWindow().setBackgroundDrawableResource(transparentColor);
            setupWebView(title,url);
            // Both dimensions derive from the screen width: on a 1080px-wide screen the dialog is
            // 864px wide and 1134px tall.
            setSize(0.8f,1.05f);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    public void setupWebView(String title, String url) {
        // packageName is assigned in initialize, so this method depends on running after it, as
        // initialize does.
        webView = (WebView)findViewById(activity.getResources().getIdentifier("notice_webview","id", packageName));
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the page to reach the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= 26)
        {
            webSettings.setSafeBrowsingEnabled(false);
        }

        webView.setDownloadListener(new NoticeDownloadListener());
        webView.setWebViewClient(new NoticePageClient());
        // The bridge is added before loadUrl, so the page's scripts can call it as soon as it
        // loads.
        webView.addJavascriptInterface(new NoticeJsBridge(), "notice_js_object");

        webView.loadUrl(url);

        loadingView = (View)findViewById(activity.getResources().getIdentifier("notice_loading","id", packageName));

        ImageButton button = (ImageButton)findViewById(activity.getResources().getIdentifier("notice_close","id", packageName));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 语言处理
        TextView textView = (TextView)findViewById(activity.getResources().getIdentifier("loading_text_id","id", packageName));
        // Only languages other than exactly "zh" replace the text; Chinese keeps the text defined
        // in the layout.
        if (textView != null)
        {
            Locale locale = activity.getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            if (!language.equalsIgnoreCase("zh"))
            {
                textView.setText("loading...");
            }
        }
    }

    public void setListener(NoticeListener listener) {
        this.listener = listener;
    }

    /**
     * 设置对话框在窗口内所占的尺寸比率
     * @param width 宽度相对屏幕宽度的比率
     * @param height 高度相对屏幕宽度的比率
     */
    public void setSize(float width, float height) {
        Window win = getWindow();
        WindowManager wm = (WindowManager)activity.getWindowManager();
        WindowManager.LayoutParams params = win.getAttributes();
        Display d = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);
        double widthPixels = dm.widthPixels;
        // The height is also scaled by the width in pixels, as the parameter doc says. The casts
        // truncate, so 1.05 × 1080 gives 1134.
        params.height = (int) (height * widthPixels);
        params.width = (int) (widthPixels * width);
        win.setAttributes(params);
    }

    /**
     * Shows at most one confirmation at a time. While one is open, further download starts only
     * replace downloadUrl, so confirming downloads the most recent URL.
     */
    private class NoticeDownloadListener implements DownloadListener {
        String downloadUrl;
        Dialog dialog;

        @Override
        public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            confirmDownload(url);
        }
        private void confirmDownload(String url) {
            downloadUrl = url;
            if (dialog == null)
            {
                String title = "Tips";
                String message = "Confirm the download?";
                String confirm = "confirm";
                String cancle = "cancle";
                Locale locale = activity.getResources().getConfiguration().locale;
                String language = locale.getLanguage();
                // Any language other than exactly "zh" gets the English texts.
                if (!language.equalsIgnoreCase("zh"))
                {
                    title = "Tips";
                    message = "Confirm the download?";
                    confirm = "confirm";
                    cancle = "cancle";
                }
                else
                {
                    title = "提示";
                    message = "确认下载吗？";
                    confirm = "确定";
                    cancle = "取消";
                }
                dialog = new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                outerDialog().startDownload(downloadUrl);
                                // Clearing the field on confirm, on the negative button and on
                                // cancel lets the next download start build a fresh confirmation.
                                NoticeDownloadListener.this.dialog = null;
                            }
                        })
                        .setNegativeButton(cancle, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                NoticeDownloadListener.this.dialog = null;
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                NoticeDownloadListener.this.dialog = null;
                            }
                        })
                        .show();
                // A touch outside the confirmation does not close it; the back key still cancels
                // it and clears the field through onCancel.
                dialog.setCanceledOnTouchOutside(false);
            }

        }

        private final NoticeDialog outerDialog()
        {
            return NoticeDialog.this;
        }
    }

    /**
     * loadFailed is 1 after an error and is reset to 0 by the next link navigation.
     */
    private class NoticePageClient extends WebViewClient {
        private int loadFailed = 0;

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // An error hides the loading view without notifying the listener, and after that
            // onPageFinished no longer reports a load.
            loadFailed = 1;
            if (loadingView != null)
            {
                loadingView.setVisibility(View.GONE);
                loadingView = null;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (loadFailed == 0) {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                    loadingView = null;
                    if (listener != null)
                    {
                        listener.onPageLoaded(NoticeDialog.this);
                    }
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Reset on every link click, so a failed earlier page does not mark the next one as
            // failed.
            loadFailed = 0;
            if (url.length() > 0) {
                String host = Uri.parse(url).getHost();
                // A link stays in the WebView only when its host matches the start URL's host,
                // ignoring case. A link with no host, or with any other host, is handed to
                // whatever app handles ACTION_VIEW.
                if (host != null && host.equalsIgnoreCase(Uri.parse(NoticeDialog.this.url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        // 没有可打开该链接的应用
                    }
                }
            }
            // Returning true stops the WebView's own loading, so every link goes through the
            // choice above; an empty URL does nothing.
            return true;
        }
    }

    /**
     * WebView runs these methods on its own background thread, not the main thread, so listener
     * callbacks arrive on that thread.
     */
    final class NoticeJsBridge {

        NoticeJsBridge()
        {
        }


        /**
         * 跳去哪里
         *
         * @param url 路
         */
        @JavascriptInterface
        public void jumpTo(String url) {
            if (listener != null)
            {
                // The page-supplied string is passed unchanged with the action name. The dialog is
                // then cancelled, which also fires any cancel listener set on it.
                listener.onAction("jumpTo",url);
            }
            cancel();
        }

        /**
         * 奖励
         *
         * @param reward 奖
         */
        @JavascriptInterface
        public void giveReward(String reward) {
            if (listener != null)
            {
                listener.onAction("giveReward",reward);
            }
            cancel();
        }

        /**
         * 回退
         */
        @JavascriptInterface
        public void goback() {
            // Runs the dialog's back handling, which cancels the dialog when it is cancelable; the
            // WebView history is not used.
            onBackPressed();
        }
    }
}
