/*
 * Attaches the ad embed parts to a WebView and forwards page-finished events to them when enabled.
 * bindWebView must run first: it wires an EmbedAdHandler into an EmbedAdBridge and creates the
 * WebAdEmbed that onPageFinished uses.
 */
package com.tz.gg.zz.nfs.embed;

import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.tz.gg.pipe.web.PageListener;
import com.dravarex.ads.embed.EmbedAdBridge;
import com.dravarex.ads.embed.WebAdEmbed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmbedWebClient implements PageListener {
    /**
     * @param enabled show ad embed
     */
    public EmbedWebClient(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Bit 0 of mask replaces enabled with false, so (true, 1, null) builds a disabled client and
     * (true, 0, null) an enabled one; the marker is ignored.
     */
    public EmbedWebClient(boolean enabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : enabled);
    }

    private final boolean enabled;
    private WebAdEmbed mAdEmbed;

    @Override
    public void bindWebView(@NonNull final Context context, @NonNull final LifecycleOwner owner, @NonNull WebView webView) {
        // 创建a-web的广告处理器
        EmbedAdBridge.AdRenderer adEmbed = new EmbedAdHandler();
        EmbedAdBridge jsAdHandler = new EmbedAdBridge();
        jsAdHandler.setRenderer(adEmbed);
        // The bridge and the embed refer to each other; each bind replaces mAdEmbed with the new
        // embed.
        jsAdHandler.setEmbed(mAdEmbed = WebAdEmbed.Companion.create(webView, jsAdHandler));
    }

    @Override
    public void onPageFinished(@NonNull WebView view, @NonNull String url) {
        // When disabled, or before any bind, finished pages are not forwarded.
        if (enabled) {
            WebAdEmbed eb = mAdEmbed;
            if (eb != null) {
                eb.onPageFinished(view, url);
            }
        }
    }

}
