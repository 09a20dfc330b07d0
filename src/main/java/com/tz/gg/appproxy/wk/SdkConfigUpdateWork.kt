/*
 * Waits for the AppSdk ad config to finish loading and picks the next schedule from the outcome.
 * If the SDK is initialized, startWork pauses it. A GlobalScope coroutine then sleeps 10 seconds
 * and polls pollStatus once a second, up to 10 times. It stops early on a ready or busy answer, or
 * when the worker is stopped.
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SdkConfigUpdateWork(appContext: Context, workerParams: WorkerParameters) :
    ListenableWorker(appContext, workerParams) {

    companion object {
        private val log get() = LogManager.getLogger("appSdk:sdk:upt:ad")
    }

    /**
     * Returns 1 when the config is ready, 0 when busy and -1 otherwise; ready is tested first, so
     * a loader that is both returns 1.
     */
    private fun pollStatus(): Int {
        val adLoader = AppSdk.instance.currentConfig()
        return when {
            adLoader.isReady() -> {
                1
            }
            adLoader.isBusy() -> {
                0
            }
            else -> {
                -1
            }
        }
    }

    override fun onStopped() {
        super.onStopped()
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->

            if (AppSdk.instance.isInitialized()) {
                AppSdk.getLogger().info("ad config updating...")

                // pause runs synchronously before the coroutine starts, so it is in effect for the
                // whole polling loop.
                AppSdk.instance.pause()
            }

            GlobalScope.launch {
                var code = -1
                var timer = 10
                // The outer loop ends with an unconditional break, so its body runs at most once.
                while (timer > 0) {
                    // 这里需要花费 10 秒的额外时间
                    delay(10000)

                    while (timer > 0) {
                        delay(1000)

                        if (!isActive || isStopped) {
                            break
                        }

                        // 每次继续轮询需要花费至少 1 秒的时间
                        val r = pollStatus()
                        // A busy answer (0) also stops polling and leads to the failure branch.
                        // Example: nine -1 answers followed by busy leave timer at 1 and code at
                        // 0. Ten -1 answers leave timer at 0 and code at -1 after about 20
                        // seconds.
                        if (r != -1) {
                            code = r
                            break
                        } else {
                            --timer
                        }
                    }

                    break
                }

                // This logs the tries left, not the tries used.
                log.debug("update times: $timer")

                // Every outcome reports success to WorkManager. Only code 1 (ready) reschedules with
                // 3600; anything else uses 15 when no ad service exists, otherwise 1800.
                when (code) {
                    1 -> {
                        completer.set(Result.success())
                        log.info("ad config update succ.")
                        WorkScheduler.enqueueConfigUpdate(3600)
                    }
                    else -> {
                        completer.set(Result.success())
                        log.warn("ad config update fail. ($code)")
                        val t = if (AppSdk.instance.adLoadState() == null) {
                            15L
                        } else {
                            1800L
                        }
                        WorkScheduler.enqueueConfigUpdate(t)
                    }
                }
            }
        }
    }
}
