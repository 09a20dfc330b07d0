package com.tz.gg.kits.feed

import androidx.fragment.app.Fragment
import com.tz.gg.appproxy.config2.AdConfig
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Where the app registers how a feed tab's fragment is made: FeedLoader hands the creator 0 for a
 * single category, else 1, and the tab's config.
 */
object TabRegistry {

    @JvmStatic
    var creator: BiFunction<Int, TabConfig, Fragment>? = null

    /**
     * A feed tab's config: its ad config, then the two switches in the order FeedLoader gives
     * them (insetCompat, keepNative), and whether it was loaded.
     */
    class TabConfig(adCfg: AdConfig?, insetCompat: Boolean, keepNative: Boolean) {
        val cfg: AdConfig? = adCfg
        val isCached: Boolean = insetCompat
        val isVisible: Boolean = keepNative
        var isLoaded: Boolean = false
            private set

        fun loaded(value: Boolean) {
            isLoaded = value
        }
    }
}
