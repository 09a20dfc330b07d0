package com.vellafen.openlib.ad.dialog

import com.vellafen.api.ad.model.AdLoadResult
import com.vellafen.api.ad.model.config.AdItem
import com.vellafen.api.adcore.AdManager
import com.vellafen.api.util.Callback2

/**
 * Loads the ads the ad dialogs show ahead of time.
 */
object AdDialogManager {

    /**
     * Loads the position's ad into the cache; the callback hears the load's statuses.
     */
    fun preloadAd(adName: String, callback: Callback2<AdLoadResult<AdItem>>? = null): Boolean =
        if (callback == null) {
            (AdManager.getInstanceLazy().value as AdManager).loadAdByName(adName)
        } else {
            (AdManager.getInstanceLazy().value as AdManager).loadAd(adName, callback)
        }

    /**
     * True when an ad of the position is cached.
     */
    fun isAdReady(adName: String): Boolean = (AdManager.getInstanceLazy().value as AdManager).showByName(adName)
}
