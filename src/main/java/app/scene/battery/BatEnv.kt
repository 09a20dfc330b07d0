/*
 * Keeps two display-rate recorders, one for the battery scene and one for the pc scene, and
 * exposes each through a strategy class. Each recorder is a CountLimitRecorder built on demand
 * from a config (fixed limit of 50, interval from online config) and a key store naming its
 * KvRepository keys. checkIntervalPassed reads both recorders' last show times from the same time
 * keys the strategies use and throws when either falls inside the pop interval. The battery
 * strategy also stores a pending count directly in KvRepository.
 */
package app.scene.battery

import app.count.limit.CountLimitRecorder
import app.scene.SceneEvent
import app.strings.EncodedStrings
import com.dn.vi.app.cm.xlog.LogManager
import com.dn.vi.app.repo.kv.KvEntity
import com.dn.vi.app.repo.kv.KvRepository
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.pipe.CodedException
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlin.math.abs

object BatEnv {
    val batSceneName = EncodedStrings.batSceneName()
    val batLastShowKey = EncodedStrings.batLastShowKey()
    val batShowCountKey = EncodedStrings.batShowCountKey()
    val batPendingKey = EncodedStrings.batPendingKey()
    val batPendingCountKey = EncodedStrings.batPendingCountKey()

    val pcPendingCountKey = EncodedStrings.pcPendingCountKey()
    val pcLastShowKey = EncodedStrings.pcLastShowKey()
    val pcSceneName = EncodedStrings.pcSceneName()
    val pcShowCountKey = EncodedStrings.pcShowCountKey()

    /**
     * Throws when either the battery or the charge scene was shown within the configured interval.
     */
    suspend fun checkIntervalPassed(event: SceneEvent) {
        // The interval is in seconds and defaults to 120, so 120 becomes 120000 ms; a show 30 s
        // ago gives 30000 < 120000 and the event is rejected.
        val interval = OnlineConfig.instance.config.splashConfig?.popIntervalTime2 ?: 120L
        val intervalTime = interval * 1000L
        // abs treats a stored time in the future like a recent one, and the battery check runs
        // first, so when both are recent the message names the battery label.
        if (abs(System.currentTimeMillis() - batStrategy.getLastShowTime()) < intervalTime) {
            throw CodedException(152, "ignore event: $event, ${EncodedStrings.batIntervalLabel()} $intervalTime")
        }
        if (abs(System.currentTimeMillis() - pcStrategy.getLastShowTime()) < intervalTime) {
            throw CodedException(152, "ignore event: $event, ${EncodedStrings.pcIntervalLabel()} $intervalTime")
        }
    }

    /**
     * Lazy, so the recorder, its config and key store are only created on first use by a strategy
     * method.
     */
    private val batTiming by lazy { CountLimitRecorder(BatConfig(), BatKeys(), LogManager.getLogger("style:batLv")) }
    val batStrategy = BatStrategy()

    class BatStrategy {
        suspend fun getLastShowTime(): Long {
            // The cast holds because the recorder was built with a BatKeys instance as its store.
            val key = (batTiming.repo as BatKeys).getTimeKey()
            val entity: KvEntity? = KvRepository.rxKv.getEntity(key).awaitSingleOrNull()
            // A missing entry yields 0, which puts the last show far in the past and lets the
            // interval check pass.
            return entity?.int2 ?: 0L
        }

        suspend fun getPendingCount(): Int {
            // Reads 0 when nothing has been stored yet.
            return KvRepository.rxKv.getInt(batPendingCountKey, 0).await()
        }

        suspend fun setEnabled(enable: Boolean) {
            batTiming.incDailyShowCount(enable)
        }

        suspend fun isWaiting(): Boolean {
            return batTiming.isDailyShowCountAllow()
        }

        suspend fun isReady(): Boolean = batTiming.isEnabledAfterInstall()

        suspend fun setPendingCount(dailyPopTotal: Int): Int {
            // Returns the argument once the write completes, not a value read back from storage.
            return KvRepository.rxKv.putInt(batPendingCountKey, dailyPopTotal).await().let {
                dailyPopTotal
            }
        }

        suspend fun reset(): Boolean = batTiming.checkDisplayThisTime(false)
    }

    class BatConfig : CountLimitRecorder.DefaultLimitConfig() {
        /**
         * The limit is fixed at 50; the interval comes from fbPeriod, falling back to 60 seconds.
         */
        override fun getCountLimit(): Int = 50

        override fun getIntervalSeconds(): Long =
            OnlineConfig.instance.config.splashConfig?.fbPeriod ?: 60L

        override fun getConfigValue() = ""
    }

    class BatKeys : CountLimitRecorder.KvCountStore() {
        override fun getTotalCountKey(): String = batLastShowKey
        override fun getTimeKey(): String = batPendingKey
        override fun getBaseKey(): String = batShowCountKey
        override fun getDailyCountKey(): String = batSceneName
    }


    private val pcTiming by lazy { CountLimitRecorder(PcConfig(), PcKeys(), LogManager.getLogger("style:powerc")) }
    val pcStrategy = PcStrategy()

    /**
     * Mirrors BatStrategy over the pc recorder, without the pending-count methods.
     */
    class PcStrategy {
        suspend fun getLastShowTime(): Long {
            val key = (pcTiming.repo as PcKeys).getTimeKey()
            val entity: KvEntity? = KvRepository.rxKv.getEntity(key).awaitSingleOrNull()
            return entity?.int2 ?: 0L
        }

        suspend fun setEnabled(enable: Boolean) {
            pcTiming.incDailyShowCount(enable)
        }

        suspend fun isWaiting(): Boolean {
            return pcTiming.isDailyShowCountAllow()
        }

        suspend fun isReady(): Boolean = pcTiming.isEnabledAfterInstall()

        suspend fun reset(): Boolean = pcTiming.checkDisplayThisTime(false)
    }

    class PcConfig : CountLimitRecorder.DefaultLimitConfig() {
        override fun getCountLimit(): Int = 50

        /**
         * Falls back to 60 seconds when firstChargeDelay is not configured.
         */
        override fun getIntervalSeconds(): Long =
            OnlineConfig.instance.config.splashConfig?.firstChargeDelay ?: 60L

        override fun getConfigValue() = ""
    }

    class PcKeys : CountLimitRecorder.KvCountStore() {
        override fun getTotalCountKey(): String = pcLastShowKey
        override fun getTimeKey(): String = pcShowCountKey
        override fun getBaseKey(): String = pcSceneName
        override fun getDailyCountKey(): String = pcPendingCountKey
    }
}
