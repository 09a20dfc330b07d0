/*
 * Decides whether something may be shown now by comparing counters and timestamps in a key-value
 * store against limits from configuration. CountLimitRecorder reads rule values through
 * LimitConfig and reads and writes stored values through CountStore. checkDisplayThisTime picks a
 * count or a time strategy from the config string, and when checkOnly is false it also advances
 * the stored counters. DefaultLimitConfig parses that string: a value containing '#' selects count
 * with a number pair, and a positive integer selects time in seconds. Separate gates cap shows per
 * calendar day and require a delay after the boot time reported by AppSdk.
 */
package app.count.limit

import app.strings.EncodedStrings
import com.dn.vi.app.cm.xlog.LogManager
import com.dn.vi.app.repo.kv.KvEntity
import com.dn.vi.app.repo.kv.KvRepository
import com.tz.gg.appproxy.AppSdk
import com.tz.gg.appproxy.config.AppConfig
import com.tz.gg.appproxy.config.OnlineConfig
import io.reactivex.rxjava3.functions.Function
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

/**
 * Keeps no counters itself; every value that must survive between calls goes through repo, so two
 * recorders sharing a store share their counts.
 */
class CountLimitRecorder(
    private val limitRule: LimitConfig,
    val repo: CountStore,
    private val log: LogManager.TaggedLogger
) {

    /**
     * Any strategy other than "time", including an empty or unknown one, falls back to the count
     * rule.
     */
    suspend fun checkDisplayThisTime(checkOnly: Boolean): Boolean {
        when (limitRule.getStrategy()) {
            "time" -> return checkTimeStrategy(checkOnly)
            else -> return checkCountStrategy(checkOnly)
        }
    }

    /**
     * Both counters are read before this call's increment. With a pair of (2, 3), calls that see
     * upc 0 and 1 are refused. After that, only calls that see udc 0, 4, 8 and so on pass the
     * interval check.
     */
    private suspend fun checkCountStrategy(checkOnly: Boolean): Boolean {
        val (pc, dc) = limitRule.getLimitPair()
        val upc = repo.readDailyCount()
        if (!checkOnly) {
            repo.writeDailyCount(upc + 1)
        }

        val udc = this.repo.readTotalCount()
        this.log.info("pc: $pc, dc: $dc; [upc:$upc, udc:$udc]")

        // The total counter below advances only once the daily threshold is reached, so refusals
        // here do not shift the interval cycle.
        if (upc < pc) {
            this.log.warn(EncodedStrings.instance.countThresholdTag() + " $pc:$upc")
            return false
        }

        if (!checkOnly) {
            this.repo.writeTotalCount(udc + 1)
        }

        // A dc of 0 or less turns the interval check off. Otherwise one show in every dc + 1
        // passing calls is allowed.
        if (dc > 0 && udc % (dc + 1) != 0) {
            this.log.warn(EncodedStrings.instance.countIntervalTag() + " $dc:$udc")
            return false
        }
        return true
    }

    /**
     * A config value that is not a number gives pcValue 0. abs() is never negative, so in that
     * case the interval check never refuses.
     */
    private suspend fun checkTimeStrategy(checkOnly: Boolean): Boolean {
        val configValue = limitRule.getConfigValue()
        // configured interval is in seconds
        val pcValue = (configValue.toLongOrNull() ?: 0L) * 1000L
        val upc = this.repo.readDailyCount()
        if (!checkOnly) {
            this.repo.writeDailyCount(upc + 1)
        }

        // When no time has been stored this reads 0, so the interval equals the current epoch
        // millis and the first call passes.
        val lastShowTime = this.repo.readLastShowTime()
        // abs() makes a stored time in the future count as elapsed time as well.
        val intervalMillis = abs(System.currentTimeMillis() - lastShowTime)
        if (intervalMillis < pcValue) {
            this.log.warn(EncodedStrings.instance.timeIntervalTag() + ".[$intervalMillis < $pcValue]")
            return false
        }

        // The total counter and last show time change only on a passing, non-checkOnly call; a
        // refused call advances only the daily counter.
        val udc = this.repo.readTotalCount()
        if (!checkOnly) {
            this.repo.writeTotalCount(udc + 1)
        }
        if (!checkOnly) {
            // 0 stores the current time
            this.repo.writeLastShowTime(0L)
        }

        this.log.info(EncodedStrings.instance.timeStrategyPassTag() + ".[(" + intervalMillis + " > " + pcValue + "), upc: " + upc + ", udc: " + udc + "]")
        return true
    }

    /**
     * Counts shows under the base key used by isDailyShowCountAllow. With reset, 1 is stored, so
     * the current show counts as the first of the day.
     */
    suspend fun incDailyShowCount(reset: Boolean) {
        val key = this.repo.getKeyPrefix()
        val i = if (reset) {
            0
        } else {
            KvRepository.rxKv.getInt(key, 0).await()
        }
        KvRepository.rxKv.putInt(key, i + 1).await()
    }

    /**
     * A limit of 0 or less, or an empty base key, means no daily cap.
     */
    suspend fun isDailyShowCountAllow(): Boolean {
        val que = this.limitRule.getCountLimit()
        if (que <= 0) {
            return true
        }

        val key = this.repo.getKeyPrefix()
        if (key.isEmpty()) {
            return true
        }

        val kvEntity =  KvRepository.rxKv.getEntity(key).defaultIfEmpty(KvEntity("")).await()
        val lastUpdate: Long = kvEntity.updatedAt
        // The stored int is trusted as the count only when the entity has a nonzero createdAt;
        // otherwise the count is taken as 0.
        val showCount: Int = if (kvEntity.createdAt != 0L) {
            kvEntity.int1
        } else {
            0
        }
        // The count of shows so far must stay under the limit: with a limit of 2, shows 1 and 2
        // pass and the third is refused.
        if (showCount < que) {
            this.log.info(EncodedStrings.instance.dailyShowCountTag() + " $showCount < $que")
            return true
        }
        // An update time below 1000 ms is treated as never written, so the show is allowed.
        if (lastUpdate < 1000L) {
            return true
        }

        val current = Calendar.getInstance()
        val last = Calendar.getInstance()
        current.setTimeInMillis(System.currentTimeMillis())
        last.setTimeInMillis(lastUpdate)
        // Comparing both day-of-year and year catches a change of year too, for example from day
        // 365 to day 1.
        if (current.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR) || current.get(Calendar.YEAR) != last.get(Calendar.YEAR)) {
            // a new day started: reset the stored count
            GlobalScope.launch {
                KvRepository.rxKv.putInt(key, 0).await()
            }
            return true
        }
        this.log.info(EncodedStrings.instance.dailyShowCountTag() + " $showCount >= $que")
        return false
    }

    /**
     * Allows a show only after more than intervalSeconds whole seconds have passed since bootTime.
     * With 60 s configured, 60 999 ms truncates to 60 and is refused, while 61 s passes.
     */
    suspend fun isEnabledAfterInstall(): Boolean {
        val intervalSeconds = this.limitRule.getIntervalSeconds()

        if (intervalSeconds <= 0L) {
            this.log.debug(EncodedStrings.instance.noInstallDelayTag())
            return true
        }
        // If bootTime fails, onErrorReturnItem makes the gate allow the show.
        return AppSdk.instance.bootTime().map(object : Function<Long, Boolean> {
            override fun apply(bootAt: Long): Boolean {
                val currentTimeMillis = System.currentTimeMillis()
                val delay = abs(currentTimeMillis - bootAt).div(1000)
                val isDelayPassed = delay > intervalSeconds
                if (!isDelayPassed) {
                    this@CountLimitRecorder.log.debug("delay [" + intervalSeconds + " -> " + delay + "]")
                }
                return isDelayPassed
            }
        }).onErrorReturnItem(true).await()

    }

    interface LimitConfig {

        fun getCountLimit(): Int

        fun getIntervalSeconds(): Long

        fun getLimitPair(): Pair<Int, Int>

        fun getStrategy(): String

        fun getConfigValue(): String


    }

    /**
     * In KvCountStore, each write returns the value it stored, or 0 without storing when its key
     * is empty.
     */
    interface CountStore {
        suspend fun readDailyCount(): Int

        suspend fun writeDailyCount(count: Int): Int

        suspend fun readTotalCount(): Int

        suspend fun writeTotalCount(count: Int): Int

        fun getKeyPrefix(): String

        suspend fun readLastShowTime(): Long

        suspend fun writeLastShowTime(data: Long): Long
    }


    abstract class DefaultLimitConfig : LimitConfig {
        private val cache: app.count.limit.CountLimitConfig = CountLimitConfig()

        /**
         * Uses the online splash delay when present; otherwise the default is 60 seconds.
         */
        override fun getIntervalSeconds(): Long {
            val onlineConfig: AppConfig? = OnlineConfig.instance.config
            if (onlineConfig != null) {
                val template: Long? = onlineConfig.splashConfig?.delay
                if (template != null) {
                    return template;
                }
            }
            return 60L;
        }

        /**
         * The result is cached against the last config value that was classed as '#' or as a
         * positive number. Other values are re-parsed on every call and return "count".
         */
        override fun getStrategy(): String {
            val configValue = this.getConfigValue()
            if (this.cache.tag == configValue) {
                return this.cache.countKey;
            }
            if (configValue.indexOf('#') != -1) {
                this.cache.tag = configValue;
                this.cache.countKey = "count";
                return "count";
            }
            val timeValue = configValue.toLongOrNull();
            if (timeValue == null) return "count";
            if (!(timeValue > 0L)) return "count";
            this.cache.tag = configValue;
            this.cache.countKey = "time";
            this.cache.updateTime = timeValue
            return "time";

        }

        /**
         * "3#2" gives (3, 2), "3#x" gives (3, 0), and "5" or an empty value gives (0, 0). Any
         * parts after the second are ignored.
         */
        override fun getLimitPair(): Pair<Int, Int> {
            val value = this.getConfigValue()
            val parts = if (value.isNotEmpty()) value.split('#') else null

            if (parts?.size != null && (parts.size >= 2)) {
                return Pair(parts[0].toIntOrNull() ?: 0, parts[1].toIntOrNull() ?: 0)
            }
            return Pair(0, 0)


        }
    }

    /**
     * Subclasses supply one key per stored value. An empty key disables that value: its reads
     * return 0 and its writes store nothing.
     */
    abstract class KvCountStore : CountStore {
        abstract fun getDailyCountKey(): String

        abstract fun getTotalCountKey(): String

        abstract fun getTimeKey(): String

        abstract fun getBaseKey(): String

        override suspend fun readDailyCount(): Int {
            val key = this.getDailyCountKey()
            if (key.isEmpty()) return 0
            else {
                return KvRepository.getInt(key, 0)
            }
        }

        override suspend fun writeDailyCount(count: Int): Int {
            val key = this.getDailyCountKey()
            if (key.isEmpty()) return 0;

            KvRepository.putInt(key, count)

            return count

        }

        override fun getKeyPrefix() : String {
            return this.getBaseKey();
        }

        override suspend fun readTotalCount() : Int  {
            val key = this.getTotalCountKey();
            if (key.isEmpty()) return 0;
            return KvRepository.getInt(key, 0)

        }

        override suspend fun writeTotalCount(count : Int) : Int {
            val key = this.getTotalCountKey();
            if (key.isEmpty()) return 0;

            KvRepository.rxKv.putInt(key, count).await()
            return count
        }

        override suspend fun readLastShowTime() : Long {
            val key = this.getTimeKey();

            if (key.isEmpty()) return 0L;

            return KvRepository.rxKv.getLong(key, 0L).await()
        }

        override suspend fun writeLastShowTime(data : Long) : Long {
            val key = this.getTimeKey();
            if (key.isEmpty()) return 0L;

            var time = data;
            // A value of 0 or less is replaced by the current time; this is how checkTimeStrategy
            // records the moment of a show.
            if (data <= 0L) {
                time = System.currentTimeMillis()
            }
            KvRepository.rxKv.putLong(key, time).await()

            return time;
        }
    }
}
