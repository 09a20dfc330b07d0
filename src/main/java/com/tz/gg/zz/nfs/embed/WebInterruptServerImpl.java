/*
 * Router-registered service that hands out page listeners by key. The key "lock" gets an
 * EmbedWebClient built with mask 1, which makes it disabled, and every other key gets a listener
 * whose methods do nothing.
 */
package com.tz.gg.zz.nfs.embed;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tz.gg.pipe.web.PageListener;
import com.tz.gg.pipe.web.WebViewInterruptServer;

import org.jetbrains.annotations.NotNull;

@Route(path = "/pipeext/web/interrupt")
public final class WebInterruptServerImpl implements WebViewInterruptServer {

    /**
     * Listener for unrecognised keys; both callbacks are empty, so the WebView is left as it is.
     */
    private static final class NoopWebClient implements PageListener {


        @Override
        public void bindWebView(@NonNull Context context, @NonNull LifecycleOwner owner, @NonNull WebView webView) {
        }

        @Override
        public void onPageFinished(@NotNull WebView view, @NotNull String url) {
        }
    }

    @Override
    public void init(Context context) {
        // nothing.
    }

    @Override
    @NotNull
    public PageListener createInterruptListener(@NotNull String key) {
        PageListener pl;
        // Switching on the hash and then confirming with equals means another key with the same
        // hash still gets the no-op listener.
        switch (key.hashCode()) {
            case 3327275:
                if (key.equals("lock")) {
                    // Disabled client: bindWebView still creates the ad embed, but onPageFinished
                    // forwards nothing.
                    pl = new EmbedWebClient(false, 1, null);
                    return pl;
                }
                pl = new NoopWebClient();
                return pl;
            default:
                pl = new NoopWebClient();
                return pl;
        }
    }
}
