/*
 * Reports "app_alive" at most once per daily window and then schedules itself for 01:00:01 the
 * next day. A count under "sdk:app:alive:count" records the reports, and the record's updatedAt
 * acts as the time of the last report. A run reads the record, decides whether to report,
 * completes the future, and then enqueues the next daily run.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dn.vi.app.cm.xlog.LogManager
import com.dn.vi.app.repo.kv.KvRepository
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.wk.ProxyWorks.formatDateTime
import com.tz.gg.appproxy.wk.ProxyWorks.formatDuration
import com.tz.gg.appproxy.wk.ProxyWorks.INSTANCE as WorkScheduler
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AppAliveWork(
        appContext: Context, workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {
    companion object AppAliveWorkCompanion {
        private val logger get() = LogManager.getLogger("sdk:app:alive")
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture {
            GlobalScope.launch(Dispatchers.IO) {
                logger.info("perform started")

                val raw = KvRepository.getKvRaw("sdk:app:alive:count")
                val now = Calendar.getInstance()

                // A missing record or a count of 0 counts as the first run: it reports and stores
                // 1.
                if (raw == null || raw.int1 == 0) {
                    logger.info("first time. (${raw?.int1})")

                    EventDispatcher.INSTANCE.onMessage("app_alive")
                    KvRepository.putInt("sdk:app:alive:count", 1)
                } else {
                    val preTime = Calendar.getInstance()
                    preTime.timeInMillis = raw.updatedAt

                    // Counted again only after 01:00:01 of the day following the last update.
                    val apsTime = Calendar.getInstance()
                    // Example: if the last update was at 23:30, the threshold is 01:00:01 the
                    // following day. A run at 00:30 just after midnight is therefore skipped, even
                    // though the date has changed.
                    apsTime.timeInMillis = raw.updatedAt
                    apsTime.add(Calendar.DATE, 1)
                    apsTime[Calendar.HOUR_OF_DAY] = 1
                    apsTime[Calendar.MINUTE] = 0
                    apsTime[Calendar.SECOND] = 1
                    apsTime[Calendar.MILLISECOND] = 0

                    logger.debug("${formatDateTime(preTime)} -> ${formatDateTime(apsTime)}; ${formatDateTime(now)}")
                    // after is strict, so a run at exactly the threshold instant does not count.
                    if (now.after(apsTime)) {
                        logger.info("now after. (${raw.int1} -> ${raw.int1 + 1})")

                        EventDispatcher.INSTANCE.onMessage("app_alive")
                        // The count increases only when a report is sent, so skipped runs leave
                        // both the count and updatedAt unchanged.
                        KvRepository.putInt("sdk:app:alive:count", raw.int1 + 1)
                    } else {
                        logger.warn("time is not up. (${raw.int1})")
                    }
                }

                // The result is set before scheduling, so scheduling runs after the work has
                // already reported success.
                it.set(Result.success())

                // Today's date at 01:00:01 plus one day gives tomorrow's 01:00:01, whatever hour
                // this run happens in.
                val nextAwake = Calendar.getInstance().apply {
                    set(
                            now.get(Calendar.YEAR),
                            now.get(Calendar.MONTH),
                            now.get(Calendar.DATE),
                            1,
                            0,
                            1
                    )
                    add(Calendar.DATE, 1)
                }

                // Example: a run at 14:00:00 gives 11 h 0 m 1 s = 39601000 ms until the next
                // wake-up.
                val millsInFuture = nextAwake.timeInMillis - System.currentTimeMillis()

                logger.info("next at:${formatDateTime(nextAwake)}, (${formatDuration(millsInFuture)})")

                // Integer division drops the sub-second remainder, so 39601000 ms becomes a 39601
                // s delay.
                WorkScheduler.enqueueDailyAlive(millsInFuture / 1000)
            }
            "sdk:app:alive"
        }
    }
}
