/*
 * Turns the core manager's ad and channel configs into success or error responses on
 * AdConfigManager, then starts a single delayed cache preload. loadAdConfig parses the positions,
 * records their names as the ready type list, posts the result and calls startLoad; loadMMConfig
 * posts the channel value with no preload. Both run on the main scope, and a failed load leaves an
 * already posted result in place.
 */
package com.vellafen.apiimpl.ad.helper

import app.strings.EncodedStrings
import com.vellafen.api.adcore.AdConfigManager
import com.vellafen.api.ad.model.MMConfig
import com.vellafen.api.ad.model.config.AdConfigItem
import com.vellafen.api.helper.ScopeHelper
import com.vellafen.api.log.LogHelper
import com.vellafen.api.util.LiveDataResponse
import com.vellafen.apiimpl.ad.ApiActivityLifecycleCallback
import com.vellafen.apiimpl.ad.cache.AdCacheManager
import com.vellafen.apiimpl.ad.queue.AllAdLoadQueue
import com.brilavan.core.kinetic.config.XmlConfig
import com.brilavan.core.kinetic.model.CoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean

object ConfigHelper {
    // Set once the cache preload has been started, so it only runs once
    private var loadStarted = AtomicBoolean(false)

    /**
     * A null config or empty positions throw, which loadAdConfig turns into an error response.
     */
    private suspend fun parseAdConfig(config: com.brilavan.core.kinetic.config.AdConfig?): com.vellafen.api.ad.model.config.AdConfig {
        LogHelper.INSTANCE.logDebug("ConfigHelper", "parseAdConfig:")
        if (config == null) {
            throw NullPointerException("parseAdConfig error, config is null")
        }
        val positions = config.positions
        if (positions.isNullOrEmpty()) {
            throw NullPointerException("parseAdConfig error, config.adPositionList is empty")
        }
        // Building the list runs on the default dispatcher; the result returns to the caller on
        // the main scope.
        return withContext(Dispatchers.Default) {
            val adDataList = ArrayList<AdConfigItem>()
            // Positions missing a name, type or strategy are skipped; for example, three positions
            // with one unnamed yield two items.
            positions.forEach {
                adDataList.add(
                    AdConfigItem(
                        it.name ?: return@forEach,
                        it.type ?: return@forEach,
                        it.strategy ?: return@forEach
                    )
                )
            }
            adDataList.forEach { data ->
                LogHelper.INSTANCE.logDebug("ConfigHelper", "parseAdConfig: adData:$data")
            }
            com.vellafen.api.ad.model.config.AdConfig(adDataList)
        }
    }

    /**
     * Only a null config throws; the lookup passes an empty string as its fallback.
     */
    private suspend fun parseMMConfig(config: XmlConfig?): MMConfig {
        LogHelper.INSTANCE.logDebug("ConfigHelper", "parseMMConfig:")
        if (config == null) {
            throw NullPointerException("parseMMConfig error, config is null")
        }
        val aText = config.getValue(EncodedStrings.mmKey(), "")
        LogHelper.INSTANCE.logDebug("ConfigHelper", "parseMMConfig: value:${EncodedStrings.mmKey()} aText:$aText")
        return MMConfig(aText)
    }


    fun loadAdConfig(isSuccess: Boolean) {
        LogHelper.INSTANCE.logDebug("ConfigHelper", "loadAdConfig: isSuccess:${isSuccess}")
        // On success, or when nothing is posted yet, it parses again; otherwise the earlier result
        // stays.
        if (!isSuccess && AdConfigManager.getInstance().adLiveData.value != null) {
            return
        }
        ScopeHelper.launch {
            // Catching here means the live data always gets a value, either success or error.
            val cllr = try {
                val adConfig = parseAdConfig(CoreManager.getCoreManager().adConfig)
                // The config is ready: its positions are the names that startLoad caches.
                AdConfigManager.getInstance().setReady(true).typeList.apply { clear(); addAll(adConfig.list.map { it.name }) }
                LiveDataResponse.success(adConfig)
            } catch (e: Exception) {
                e.printStackTrace()
                LiveDataResponse.error<com.vellafen.api.ad.model.config.AdConfig>(e.message)
            }
            // This must come before startLoad, which reads this value to decide whether to
            // preload.
            AdConfigManager.getInstance().adLiveData.value = cllr
            startLoad()
        }
    }

    fun loadMMConfig(isSuccess: Boolean) {
        LogHelper.INSTANCE.logDebug("ConfigHelper", "loadMMConfig: isSuccess:${isSuccess}")
        if (!isSuccess && AdConfigManager.getInstance().nativeAdLiveData.value != null) {
            return
        }
        ScopeHelper.launch {
            val cllr = try {
                val mmConfig = parseMMConfig(CoreManager.getCoreManager().mmChannel)
                LiveDataResponse.success(mmConfig)
            } catch (e: Exception) {
                e.printStackTrace()
                LiveDataResponse.error<MMConfig>(e.message)
            }
            AdConfigManager.getInstance().nativeAdLiveData.value = cllr
        }
    }

    /**
     * Returns null when already started, when the ad config is absent or failed, or when the app
     * is in the background; background calls leave the flag unset, so a later call can retry.
     */
    fun startLoad(): Job? {
        if (loadStarted.get()) {
            return null
        }
        val response = AdConfigManager.getInstance().adLiveData.value
        LogHelper.INSTANCE.logDebug("ConfigHelper", "startLoad: response:${response?.isSuccess}")
        if (response != null && response.isSuccess) {
            val cacheAble = ApiActivityLifecycleCallback.getInstance().isForeground
            LogHelper.INSTANCE.logDebug("ConfigHelper", "startLoad: cacheAble:${cacheAble}")
            if (!cacheAble) {
                return null
            }
            // Set before launching, so calls made during the delay return null.
            loadStarted.set(true)

            return ScopeHelper.launch {
                // Waits five seconds, then puts each cache load at the front of the shared queue;
                // a null list queues nothing.
                delay(5 * 1000)
                AdCacheManager.getInstance().createCacheLoads()?.forEach { it ->
                    AllAdLoadQueue.getInstance().enqueueFront(it)
                }
            }
        }
        return null
    }
}
