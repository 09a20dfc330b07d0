/*
 * create registers the bridge with the WebView and returns the embed that the bridge needs as its
 * embed. The host's WebViewClient is expected to forward onPageFinished, which calls the page's
 * ready function with the bridge's name. Slots are FrameLayouts added straight into the WebView at
 * the pixel position the page reported. post, addSlot and removeSlot are internal, for the bridge
 * to use.
 */
package com.dravarex.ads.embed

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.AbsoluteLayout
import android.widget.FrameLayout
import com.dravarex.ads.embed.js.WebViewJsCaller
import com.dravarex.ads.embed.js.arg.JsStringArgument
import com.dravarex.ads.embed.js.position.PositionInfo

/**
 * Joins an [EmbedAdBridge] to a WebView: the page can call the bridge, hears when it is ready, and
 * ad slots are laid over the page at the places it reports.
 */
@Suppress("DEPRECATION")
class WebAdEmbed private constructor(private val webView: WebView) {

    /** Calls the page's `onEmbedReady` with the name the bridge is reachable under. */
    fun onPageFinished(view: WebView, url: String) {
        EmbedLog.instance.log("embed page finished $url")
        // JS_NAME goes as a string argument, so the page learns which window property holds the
        // bridge.
        WebViewJsCaller(view).callFunction(READY_FUNCTION, JsStringArgument.of(JS_NAME))
    }

    internal fun post(action: Runnable) {
        webView.post(action)
    }

    internal fun addSlot(position: PositionInfo): ViewGroup {
        val slot = FrameLayout(webView.context)
        // WebView extends AbsoluteLayout, so these params place the slot at left and top in the
        // WebView's pixels, full width and as tall as its content.
        webView.addView(slot, AbsoluteLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, position.left, position.top))
        return slot
    }

    internal fun removeSlot(slot: ViewGroup) {
        webView.removeView(slot)
    }

    companion object {
        const val JS_NAME = "dravarexEmbed"
        private const val READY_FUNCTION = "window.onEmbedReady"

        fun create(webView: WebView, bridge: EmbedAdBridge): WebAdEmbed {
            // addJavascriptInterface takes effect only for pages loaded afterwards, so create
            // should run before the page is loaded.
            webView.addJavascriptInterface(bridge, JS_NAME)
            return WebAdEmbed(webView)
        }
    }
}
