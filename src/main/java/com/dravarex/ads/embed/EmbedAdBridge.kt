/*
 * The bridge is made first and given to WebAdEmbed.create, which registers it with the page. embed
 * must be assigned before the page calls showAd, or the call is logged and dropped. Without a
 * renderer, the slot is added but left empty.
 */
package com.dravarex.ads.embed

import android.view.ViewGroup
import android.webkit.JavascriptInterface
import com.dravarex.ads.embed.js.position.PositionInfo
import java.io.Closeable

/**
 * What the page's script calls (as [WebAdEmbed.JS_NAME]): it reports where an ad slot sits, the
 * embed lays a container over the page there and the renderer fills it. Closing the handed
 * Closeable takes the container away.
 */
class EmbedAdBridge {

    interface AdRenderer {
        fun render(container: ViewGroup, closeable: Closeable?, adType: AdType)
    }

    enum class AdType { INNER_EMBED }

    var renderer: AdRenderer? = null
    var embed: WebAdEmbed? = null

    /** [positionJson] is the slot's place in the page, {"top": px, "left": px}. */
    @JavascriptInterface
    fun showAd(positionJson: String) {
        // WebView calls @JavascriptInterface methods on a background thread, so only parsing and
        // logging happen here and the view work is posted to the WebView.
        val position = PositionInfo().apply { parseJson(positionJson) }
        EmbedLog.instance.log("embed slot at ${position.left},${position.top}")
        val embed = embed ?: return
        embed.post {
            val slot = embed.addSlot(position)
            // The Closeable is the only path that removes this slot, so the renderer must keep it
            // and close it when the ad goes away.
            renderer?.render(slot, Closeable { embed.removeSlot(slot) }, AdType.INNER_EMBED)
        }
    }
}
