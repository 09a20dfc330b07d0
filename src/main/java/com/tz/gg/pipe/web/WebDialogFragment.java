/*
 * Dialog fragment that builds its whole view in createBinding. It inflates the embed frame with a
 * title bar, puts the page binding into the frame's root layout, and sets up a WebView with
 * JavaScript on and a client without an interrupt listener. It loads the URL from the arguments
 * last. getHeight sets the dialog's height from the screen height.
 */
package com.tz.gg.pipe.web;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.dn.vi.app.base.app.DeviceMetrics;
import com.dn.vi.app.scaffold.BtnDialogFragment;
import com.tz.gg.pipe.databinding.WebEmbedBinding;
import com.tz.gg.pipe.databinding.WebPageBinding;

/**
 * The web dialog (WebDialogFragmentProvider): the page at KEY_URL in a WebView (WebPageBinding)
 * under the title bar (WebEmbedBinding) with KEY_TITLE; the script KEY_SCRIPTS runs once the page
 * has loaded. The title bar's close button answers 1 and closes the dialog.
 */
public final class WebDialogFragment extends BtnDialogFragment {

    public static final String KEY_URL = "webUrl";
    public static final String KEY_SCRIPTS = "extJs";
    public static final String KEY_TITLE = "title";

    private WebPageBinding page;

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        WebEmbedBinding frame = WebEmbedBinding.inflate(inflater, container, false);
        // The arguments come from WebDialogFragmentProviderImpl; a missing title or URL reads as
        // null.
        frame.toolbar.setTitle(requireArguments().getString(KEY_TITLE));
        frame.toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel);
        frame.toolbar.setNavigationOnClickListener(v -> {
            postResult(1);
            dismiss();
        });
        // Attached to the frame's rootLayout and kept in a field so that onDestroyView can destroy
        // its WebView.
        page = WebPageBinding.inflate(inflater, frame.rootLayout, true);
        final String scripts = requireArguments().getString(KEY_SCRIPTS);
        page.webView.getSettings().setJavaScriptEnabled(true);
        page.webView.setWebViewClient(new InterruptibleWebViewClient(null) {
            @Override
            protected void onPageLoaded(WebView view, String url, boolean interrupted) {
                // The script runs only after a load that was not interrupted, and a null or empty
                // script string is skipped.
                if (!interrupted && !TextUtils.isEmpty(scripts)) {
                    view.evaluateJavascript(scripts, null);
                }
            }
        });
        page.webView.loadUrl(requireArguments().getString(KEY_URL));
        return frame;
    }

    /**
     * 80% of the screen's height, so the page has room.
     */
    @Override
    protected int getHeight() {
        // Example: a screen 2000 pixels tall gives 1600; the cast drops any fraction.
        return (int) (DeviceMetrics.instance.getScreenHeight() * 0.8f);
    }

    @Override
    public void onDestroyView() {
        // Destroyed together with the view, since the WebView belongs to this view's binding.
        page.webView.destroy();
        super.onDestroyView();
    }
}
