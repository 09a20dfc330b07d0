/*
 * Sends a series of "alive" milestone events, one per run, then schedules the next run after the
 * gap to the following milestone. The current milestone index is kept in KvPreferences under
 * "sdk:da:alive:nindex", so progress survives restarts. Index 0 is checked against time since boot
 * and is rescheduled if it comes too early. Every path sets a success result on the future, and a
 * new run is scheduled only when more milestones remain.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dn.vi.app.cm.xlog.LogLevelChecker
import com.dn.vi.app.cm.xlog.LogManager
import com.dn.vi.app.repo.kv.KvPreferences
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppSdk
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.wk.ProxyWorks.formatDateTime
import com.tz.gg.appproxy.wk.ProxyWorks.INSTANCE as WorkScheduler
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class AliveStWork(
        appContext: Context, workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {
    companion object AliveStWorkCompanion {

        /**
         * These are seconds after boot, in ascending order. The array must keep the same length
         * and order as eventNames, because one index selects both.
         */
        val intervalSeconds = longArrayOf(
                1 * 60,
                2 * 60,
                3 * 60,
                4 * 60,
                5 * 60,
                10 * 60,
                15 * 60,
                20 * 60,
                30 * 60,
                45 * 60,

                60 * 60,
                120 * 60,

                360 * 60,

                24 * 60 * 60,
                48 * 60 * 60,
                72 * 60 * 60
        )

        val eventNames = arrayOf(
                "B_alive_first_1min",
                "B_alive_first_2min",
                "B_alive_first_3min",
                "B_alive_first_4min",
                "B_alive_first_5min",
                "B_alive_first_10min",
                "B_alive_first_15min",
                "B_alive_first_20min",
                "B_alive_first_30min",
                "B_alive_first_45min",

                "B_alive_first_60min",
                "B_alive_first_120min",

                "B_alive_first_360min",

                "B_alive_first_24h",
                "B_alive_first_48h",
                "B_alive_first_72h"
        )

        private val logger get() = LogManager.getLogger("appSdk:sdk:da:alive")
    }

    /**
     * This is supplied through WorkHolder.instance.aliveStWork. A null or empty map sends a plain
     * message instead of an event with extras.
     */
    interface EventExtrasProvider {
        fun getExtras(): Map<String, String>?
    }

    override fun startWork(): ListenableFuture<Result> {
        logger.info("sdk:da:alive report alive")
        // The future completes only when it.set is called inside the coroutine. The returned
        // string is the future's debug label.
        return CallbackToFutureAdapter.getFuture {
            GlobalScope.launch {
                val seeds = intervalSeconds

                val nextEventPoint = KvPreferences.INSTANCE.getInt3("sdk:da:alive:nindex", 0)
                KvPreferences.INSTANCE.getLong2("sdk:da:alive:preat", 0)
                // The first event is only sent once its interval has passed since boot.
                if (nextEventPoint == 0) {
                    // If bootTime fails, 0 is used, so the elapsed time becomes the whole epoch in
                    // millis and the first milestone is treated as already reached.
                    val bootTime = try {
                        AppSdk.instance.bootTime().blockingGet()
                    } catch (e: Exception) {
                        0L
                    }
                    val at = seeds[nextEventPoint]
                    // Example: boot was 20 s ago and at is 60, so duration = 20000 - 60000 =
                    // -40000. The run is rescheduled in 40000/1000 + 1 = 41 s, and the +1 moves
                    // the rerun past the milestone.
                    val duration = abs(System.currentTimeMillis() - bootTime) - at * 1000
                    if (duration < 0) {
                        it.set(Result.success())
                        logger.warn("duration not enough, fix it!")
                        WorkScheduler.scheduleAliveRep(abs(duration) / 1000 + 1)
                        return@launch
                    }
                }

                // getOrNull guards against a stored index outside the array. That path succeeds
                // without rescheduling, so the chain stops there.
                val eventName = eventNames.getOrNull(nextEventPoint)
                if (eventName == null) {
                    it.set(Result.success())
                    logger.warn("a null event point got [${nextEventPoint}]")
                    return@launch
                }

                val eventExtras = WorkHolder.instance.aliveStWork?.getExtras()
                if (eventExtras.isNullOrEmpty()) {
                    EventDispatcher.INSTANCE.onMessage(eventName)
                } else {
                    EventDispatcher.INSTANCE.onEvent(eventName, eventExtras)
                }

                val si = System.currentTimeMillis()
                KvPreferences.INSTANCE.putLong("sdk:da:alive:preat", si)
                logger.info("sdk:da:alive [$nextEventPoint] $eventName")
                it.set(Result.success())

                // Stays on the last point once all points have been reported.
                val nxt = nextEventPoint + 1
                // Example: at index 15 (72h), nxt = 16 is at least the size of 16, so nxtPoint
                // stays 15. Nothing is stored and nothing is scheduled.
                val nxtPoint = if (nxt >= eventNames.size) eventNames.lastIndex else nxt
                if (nxtPoint != nextEventPoint) {
                    KvPreferences.INSTANCE.putInt("sdk:da:alive:nindex", nxtPoint)

                    // The delay is the gap between consecutive offsets. From index 12 to 13 it is
                    // 86400 - 21600 = 64800 s, and from index 3 to 4 it is 240 - 180 = 60 s.
                    val seed = seeds[nxtPoint] - seeds[nextEventPoint]
                    if (LogLevelChecker.isLoggable(1)) {
                        // The next run time is formatted only when level 1 is loggable.
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = si + 1000 * seed
                        val format = formatDateTime(cal)
                        LogManager.debug("next alive on $format")
                    }
                    WorkScheduler.scheduleAliveRep(seed)
                }
            }
            "sdk:da:alive"
        }
    }
}
