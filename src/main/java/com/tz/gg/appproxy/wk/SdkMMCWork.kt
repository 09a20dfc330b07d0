/*
 * Runs as a WorkManager worker that resumes the app SDK if it is already initialized, reports
 * success, then enqueues its own next run. startWork hands back a future that a GlobalScope
 * coroutine completes, so the result is set before the next run is scheduled.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.dn.vi.app.cm.xlog.LogManager
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppSdk
import com.tz.gg.appproxy.wk.ProxyWorks.INSTANCE as WorkScheduler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.roundToLong

class SdkMMCWork(appContext: Context, workerParams: WorkerParameters) :
    ListenableWorker(appContext, workerParams) {
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(StartWorkResolver)
    }

    private object StartWorkResolver : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {
            return GlobalScope.launch {
                logger.info("try mmc update")
                if (AppSdk.instance.isInitialized()) {
                    AppSdk.instance.resume()
                }
                completer.set(Result.success())

                // schedule the next update with a small random jitter
                val delaySec = (Math.random() * 14).roundToLong()
                WorkScheduler.enqueueMmcUpdate(delaySec + 1800L)
            }
        }

    }

    companion object {
        /**
         * A getter rather than a stored value, so the tagged logger is looked up again on every
         * access.
         */
        private val logger: LogManager.TaggedLogger
            get() = LogManager.getTaggedLogger("appSdk:sdk:mmc")
    }
}
