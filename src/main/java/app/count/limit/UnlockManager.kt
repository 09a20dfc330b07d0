package app.count.limit

import com.tz.gg.appproxy.config2.DpItem
import com.tz.gg.pipe.DeepLinkOpener

/**
 * Launches a deeplink item of the rotation through pipe's DeepLinkOpener.
 */
object UnlockManager {
    private val opener by lazy {
        DeepLinkOpener { uri -> DeeplinkManager.getLogger().warn("deep link not opened: $uri") }
    }

    fun launchItem(item: DpItem): Int = opener.openDeepLink(item.url)
}
