/*
 * Refreshes the Mux list as a coroutine job. It first checks that AppSdk is initialized, then runs
 * Mux.fetchList on the IO dispatcher, passes a 600-second interval to WorkScheduler.enqueueMux and
 * reports success.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dn.vi.app.cm.xlog.LogManager
import com.tz.gg.appproxy.AppSdk
import com.tz.gg.appproxy.wk.ProxyWorks.INSTANCE as WorkScheduler
import com.tz.gg.appproxy.model.Mux
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MuxWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    companion object {
        /**
         * Ten minutes expressed in seconds, which is 600.
         */
        private val intervalSeconds: Long = TimeUnit.MINUTES.toSeconds(10)
        private val log get() = LogManager.getLogger("mux:wk")
    }

    override suspend fun doWork(): Result {

        if (!AppSdk.instance.isInitialized()) {
            log.warn("sdk not inited")
            // This returns failure without calling enqueueMux, so this run never asks for another.
            return Result.failure()
        }

        log.info("updating")
        withContext(Dispatchers.IO) {
            Mux.fetchList()
        }

        // The launch runs in GlobalScope, so doWork returns without waiting for the enqueue call.
        GlobalScope.launch {
            WorkScheduler.enqueueMux(intervalSeconds)
        }

        return Result.success()
    }
}
