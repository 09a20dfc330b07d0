/*
 * Runs when an error is reported and hands back one counted use, so a failed show does not use up
 * limits. error() returns at once, and a GlobalScope coroutine does the work. It lowers the stored
 * total count and the integer stored under the cache's key prefix, each by one. It then moves the
 * last show time back if the configured interval still blocks a new show. The session is only
 * written to the log.
 */
package app.config

import com.dn.vi.app.repo.kv.KvRepository
import com.tz.gg.pipe.provider.ErrorCallback
import com.tz.gg.zz.lock.LockLog
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class HomeResultCallback(val session: Any) : ErrorCallback {
    private val cache: AdConfigStrings by lazy { AdConfigStrings() }
    private val repo: AppProxyConfig by lazy { AppProxyConfig() }

    override fun error() {
        GlobalScope.launch {
            val totalCount = cache.readTotalCount()
            // The check keeps the total count from ever going below zero.
            if (totalCount > 0) {
                cache.writeTotalCount(totalCount - 1)
                LockLog.INSTANCE.logger.info("sense error. so back a consumed-count once. (${totalCount - 1} [$session])")
            }
            val countKey = cache.getKeyPrefix()
            if (!countKey.isNullOrEmpty()) {
                // A failed read counts as 0, so no write is made.
                val positionCount = try {
                    KvRepository.rxKv.getInt(countKey, 0).await()
                } catch (e: Exception) {
                    0
                }
                if (positionCount > 0) {
                    KvRepository.rxKv.putInt(countKey, positionCount - 1).await()
                }
            }
            val lastShowTime = cache.readLastShowTime()
            // the config value is the interval in seconds; unparsable text gives 0, which skips the rewind.
            val timeIntervalMillisecond = (repo.getConfigValue().toLongOrNull() ?: 0L) * 1000L
            // If there is no recorded show time or the interval is not positive, there is nothing
            // to rewind.
            if (lastShowTime <= 0 || timeIntervalMillisecond <= 0) return@launch
            // abs treats a past or future show time alike: once it is more than one interval away
            // from now, it no longer blocks, so it is left as it is.
            if (abs(System.currentTimeMillis() - lastShowTime) > timeIntervalMillisecond) return@launch
            // move the last show time back so the interval no longer blocks the next show
            val value = max(lastShowTime - timeIntervalMillisecond - 1000, 0L)
            cache.writeLastShowTime(value)
        }
    }
}
