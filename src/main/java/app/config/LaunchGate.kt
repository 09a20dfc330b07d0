/*
 * Gates a display step on a daily count limit and on time elapsed since boot, and holds a
 * non-negative delay setting. A lazily built CountLimitRecorder, given the proxy config, the ad
 * config strings and the home logger, answers the daily-limit queries and records shows. The boot
 * check reads a period from the online config and compares it with whole seconds since the boot
 * time from AppSdk.
 */
package app.config

import app.count.limit.CountLimitRecorder
import app.strings.EncodedStrings
import com.dn.vi.app.cm.xlog.LogManager.TaggedLogger
import com.tz.gg.appproxy.AppSdk
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.zz.lock.LockLog
import kotlinx.coroutines.rx3.await

object LaunchGate {

    val primaryKey = EncodedStrings.instance.decodePrimaryKey()
    val secondaryKey = EncodedStrings.instance.decodeSecondaryKey()
    val tertiaryKey = EncodedStrings.instance.decodeTertiaryKey()
    val quaternaryKey = EncodedStrings.instance.decodeQuaternaryKey()

    fun logger(): TaggedLogger = LockLog.INSTANCE.homeLogger

    /**
     * Built on first use of store, so the recorder and its configs are not created when the object
     * loads.
     */
    private val lazyStore = lazy {
        CountLimitRecorder(AppProxyConfig(), AdConfigStrings(), logger())
    }
    private val store by lazyStore

    /**
     * True when the recorder no longer allows another show today.
     */
    suspend fun isDailyLimited(): Boolean {
        return !store.isDailyShowCountAllow()
    }

    suspend fun setDailyLimited(isShow: Boolean) {
        store.incDailyShowCount(isShow)
    }

    private var delaySeconds: Int = 0

    fun getDelaySeconds(): Int = delaySeconds

    // negative values are stored as zero
    fun setDelaySeconds(seconds: Int) {
        delaySeconds = seconds.takeIf {
            it >= 0
        } ?: 0
    }

    suspend fun isHomeDelayPassed(): Boolean {
        // A missing splash config or period becomes -1, and any value of zero or less turns the
        // delay off.
        val threshold = OnlineConfig.instance.config.splashConfig?.fhPeriod ?: -1L
        if (threshold <= 0) {
            LockLog.INSTANCE.homeLogger.debug(EncodedStrings.instance.decodeNoHomeDelayMessage())
            return true
        }
        // passed once more than `threshold` seconds have elapsed since boot
        return AppSdk.bootTime()
            .map { bootTime ->
                val now = System.currentTimeMillis()
                // Boot 10,000 ms ago with a threshold of 5 gives a delta of 10, so the check
                // passes; abs keeps the delta non-negative if boot time is ahead of the clock, and
                // an error from the boot time source also counts as passed.
                val delta = kotlin.math.abs(now - bootTime) / 1000
                (delta > threshold).also {
                    if (!it) {
                        LockLog.INSTANCE.homeLogger
                            .debug("${EncodedStrings.instance.decodeHomeDelayPendingMessage()} [$threshold -> $delta]")
                    }
                }
            }
            .onErrorReturnItem(true)
            .await()
    }

    suspend fun resetDailyLimit(): Boolean {
        return store.checkDisplayThisTime(false)
    }
}
