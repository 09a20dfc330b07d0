/*
 * Activity that takes the pending WebRequest.Session from ExpiringCache and finishes at once if
 * there is none. It inflates the toolbar layout, adds the toolbar fragment on a fresh start, and
 * inflates the page into webContainer bound to a WebViewModel. It then wires the WebView: an
 * optional interrupt listener from the router, a client that maps page start and end into
 * loadingState, a chrome client that maps progress into progressState, and a retry button that
 * reloads. The URL is loaded last, once every client is in place.
 */
package com.tz.gg.pipe.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dn.vi.app.base.app.t.PeekKt;
import com.dn.vi.app.base.cache.ExpiringCache;
import com.dn.vi.app.base.result.Resource;
import com.tz.gg.pipe.R;
import com.tz.gg.pipe.Router;
import com.tz.gg.pipe.databinding.ContainerBinding;
import com.tz.gg.pipe.databinding.WebPageBinding;

/**
 * The web container: shows the page of the WebRequest session under WebToolBarFragment's title
 * bar, with its progress and error state (WebViewModel), and hands the page to the interrupt
 * server registered at "/pipeext/web/interrupt".
 */
public final class WebActivity extends AppCompatActivity {

    /**
     * Kept for onDestroy; stays null when the activity finished for lack of a session.
     */
    private WebPageBinding page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebRequest.Session session = PeekKt.peekValue(ExpiringCache.Companion.getInstance(), WebRequest.SESSION_KEY);
        // Without a session there is nothing to load, so the activity closes before setting any
        // content.
        if (session == null) {
            finish();
            return;
        }
        ContainerBinding container = DataBindingUtil.inflate(getLayoutInflater(), R.layout.pi__activity_toolbar_web, null, false);
        setContentView(container.getRoot());
        // Only on a fresh start, because after recreation the fragment manager restores the
        // toolbar fragment itself. commitNow puts it in place before the rest of onCreate runs.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.toolbarContainer, new WebToolBarFragment()).commitNow();
        }

        // The ViewModel outlives configuration changes, while the WebView and its clients are
        // rebuilt each time.
        final WebViewModel model = new ViewModelProvider(this).get(WebViewModel.class);
        page = WebPageBinding.inflate(getLayoutInflater(), (ViewGroup) findViewById(R.id.webContainer), true);
        // The lifecycle owner lets the binding observe the model's LiveData.
        page.setLifecycleOwner(this);
        page.setViewModel(model);

        final WebView webView = page.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        // The router may return no server, and a server may return no listener for this URL; in
        // either case the client is given null.
        WebViewInterruptServer server = Router.INSTANCE.resolve("/pipeext/web/interrupt");
        PageListener listener = server != null ? server.createInterruptListener(session.getUrl()) : null;
        if (listener != null) {
            listener.bindWebView(this, this, webView);
        }
        webView.setWebViewClient(new InterruptibleWebViewClient(listener) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start sets the state back to loading, so a retry clears an earlier
                // error.
                model.getLoadingState().setValue(new Resource.Loading<>(true));
            }

            @Override
            protected void onPageLoaded(WebView view, String url, boolean interrupted) {
                // An interrupted load reports an Error that carries the URL; any other load
                // reports Success.
                model.getLoadingState().setValue(interrupted
                        ? new Resource.Error<>(url, false)
                        : new Resource.Success<>(true));
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: 40 gives Loading(40) and 100 gives Success(100), so progress counts as
                // done only at full progress.
                model.getProgressState().setValue(newProgress < 100
                        ? new Resource.Loading<>(newProgress)
                        : new Resource.Success<>(newProgress));
            }
        });
        page.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloading runs through the same clients, so the states pass through loading
                // again.
                webView.reload();
            }
        });
        // Loaded after the clients are set, so the first page start is observed.
        webView.loadUrl(session.getUrl());
    }

    @Override
    protected void onDestroy() {
        // page is null when onCreate returned early, and then there is no WebView to destroy.
        if (page != null) {
            page.webView.destroy();
        }
        super.onDestroy();
    }
}
