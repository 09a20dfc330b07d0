/*
 * Turns a tab config and the online message config into an Observable that emits one feed Fragment
 * or an IllegalStateException. load first rejects a tab whose type is set to anything but "4",
 * then fails on the first DaBlockGate check that hits; the four early rejections share the
 * loadFailedRetry text. After that the online config picks the source: a Toutiao config goes
 * through ToutiaoLoader, any other non-empty sdkType goes through TabRegistry's creator, and with
 * no online type a legacy tab gets a config with sdkType "360".
 */
package com.tz.gg.kits.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.strings.EncodedStrings
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.app.AppHolder
import com.dn.vi.app.cm.xlog.LogManager
import com.tz.gg.appproxy.DaBlockGate
import com.tz.gg.appproxy.NewsSettings
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config2.AdConfig
import com.tz.gg.appproxy.config2.TabConfigs
import com.tz.gg.appproxy.config2.ToutiaoConfig
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Observable

class FeedLoader(
    private val config: TabConfigs.TabCfg? /*maybe null */,
    private val lifecycleOwner: LifecycleOwner,
    private val insetCompat: Boolean,
    private val singleCategory: Boolean,
    private val keepNative: Boolean = false,
    private val ttSetting: Boolean = false,
) {

    fun currentFeedConfig(): AdConfig? {
        return OnlineConfig.instance.config?.messageConfig
    }

    fun load(): Observable<Fragment> {
        val tc = config

        // A null config, or a null or empty type, skips this check and goes on to the gates.
        tc?.let {
            if (!it.type.isNullOrEmpty()) {
                if (it.type != "4") {//news
                    LogManager.debug("tab type is not match for 4 [${it.type}]")
                    return Observable.error(IllegalStateException(EncodedStrings.instance.loadFailedRetry()))
                }
            }
        }

        // The three gates run in this order, and only the first that hits is reported and logged.
        if (DaBlockGate.checkDba(AppHolder.context())) {
            DaBlockGate.reportDba(13)
            LogManager.debug("n ${EncodedStrings.instance.dbaBlockedText()}")
            return Observable.error(IllegalStateException(EncodedStrings.instance.loadFailedRetry()))
        }

        if (DaBlockGate.checkDn()) {
            DaBlockGate.reportDn(13)
            LogManager.debug("n ${EncodedStrings.instance.dnBlockedText()}")
            return Observable.error(IllegalStateException(EncodedStrings.instance.loadFailedRetry()))
        }

        if (DaBlockGate.isRegionFlagged()) {
            DaBlockGate.reportRegion(13)
            LogManager.debug("n ${EncodedStrings.instance.regionBlockedText()}")
            return Observable.error(IllegalStateException(EncodedStrings.instance.loadFailedRetry()))
        }

        val cfg = currentFeedConfig()
        // A null online config or an empty sdkType falls through to the legacy check below.
        if (!cfg?.sdkType.isNullOrEmpty()) {
            return if (cfg?.isTt() == true) {
                return ToutiaoLoader(
                    lifecycleOwner,
                    ToutiaoConfig(cfg),
                    insetCompat
                ).load()
            } else if (cfg?.isBaidu() == true) {
                createFragment(cfg, insetCompat)
            } else {
                createFragment(cfg, insetCompat)
            }
        }
        // Reached only when the online config names no source. For example, a null tab config with
        // a null online config fails both tests and ends in the error below with "[null]".
        if (!config?.sdkType.isNullOrEmpty() || (config?.type == "4")) {
            LogManager.warn("compat v3 legacy tab news.")
            val nc = AdConfig().apply {
                sdkType = "360"
            }
            return createFragment(nc, insetCompat)
        }

        return Observable.error(IllegalStateException("feed source is confusion. [${cfg?.sdkType}]"))
    }

    private fun createFragment(cfg: AdConfig?, insetCompat: Boolean): Observable<Fragment> {
        // A missing creator and an exception thrown by it both leave f null, which becomes the
        // error Observable below.
        val f = try {
            TabRegistry.creator?.apply(
                if (singleCategory) 0 else 1,
                TabRegistry.TabConfig(adCfg = cfg, insetCompat = insetCompat, keepNative = keepNative).apply { loaded(ttSetting) }
            )
        } catch (e: Exception) {
            null
        }
        return if (f != null) Observable.just(f) else Observable.error(IllegalStateException("normal feed, need self impl. sc: $singleCategory"))
    }

    /**
     * Builds the Toutiao feed from a ToutiaoConfig: it resolves the implementation through
     * ARouter, starts it with the partner credentials, then exposes its fragment stream.
     */
    private class ToutiaoLoader(
        private val lifecycleOwner: LifecycleOwner,
        private val toutiao: ToutiaoConfig,
        private val insetCompat: Boolean,
    ) {
        fun load(): Observable<Fragment> {
            LogManager.getTaggedLogger("kits").debug("load tt ns: $toutiao")
            // The route yields an untyped object, so a missing route or an object of another type
            // ends as an error instead of a ClassCastException.
            val tt = ARouter.getInstance().build("/toutiaonews/news").navigation() as? ToutiaoNews
                ?: return Observable.error(IllegalStateException("tt ns no impl"))

            // The news SDK is started with the partner credentials and the current news-enabled
            // setting before the fragment source is created.
            tt.launchNews(
                AppHolder.context(),
                toutiao.partnerId, toutiao.secretKey, toutiao.appId, NewsSettings.settings.isEnabled
            )

            return tt.createFragmentSource(
                toutiao.nativeLoadId,
                toutiao.nativeFeedId,
                toutiao.nativeSplashId, toutiao.videoFullId, toutiao.videoStreamId, toutiao.rewardId
            ).apply {
                // Binds the fragment source to the owner's lifecycle before its observable is
                // returned.
                observeLifecycle(lifecycleOwner)
            }.let { tfs ->
                tfs.fragmentObservable.let { f ->
                    if (insetCompat) {
                        f.map {
                            tt.wrapFragment(it)
                        }
                    } else f
                }
            }
        }
    }

}
