/*
 * Periodically checks SDK state. When AppSdk is initialized, it requests an ad config update if
 * adLoadState is null, an online config run if OnlineConfig holds nothing, and an mmc update if
 * adSetting is null. Whether or not the SDK was initialized, it then reports success, prunes
 * WorkManager and calls enqueueDogConfig(15).
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dn.vi.app.cm.xlog.LogManager
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppSdk
import com.tz.gg.appproxy.wk.ProxyWorks.INSTANCE as WorkScheduler
import com.tz.gg.appproxy.config.OnlineConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SdkConfigDogWork(appContext: Context, workerParams: WorkerParameters) :
    ListenableWorker(appContext, workerParams) {

    companion object {
        private val log get() = LogManager.getLogger("appSdk:sdk:dog:ad")
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture { completer ->

            GlobalScope.launch {
                // If the SDK is not initialized, all three checks are skipped, but the pruning and
                // rescheduling below still run.
                if (AppSdk.instance.isInitialized()) {
                    if (AppSdk.instance.adLoadState() == null) {
                        log.warn("sdk:dog:ad config is null.")
                        WorkScheduler.enqueueConfigUpdate(0)
                    } else {
                        log.debug("sdk:dog:ad ok!")
                    }

                    if (!OnlineConfig.config.hasAnyConfig()) {
                        WorkScheduler.enqueueOlCfg(3)
                        log.debug("olcfg is null")
                    }

                    if (AppSdk.instance.adSetting() == null) {
                        WorkScheduler.enqueueMmcUpdate(1)
                        log.debug("mmCfg is null")
                    }
                }

                // The result is set before pruneWork and the reschedule, so those calls do not
                // hold up this worker's result.
                completer.set(Result.success())

                // pruneWork deletes the stored records of finished work from WorkManager's
                // database.
                WorkManager.getInstance(applicationContext)
                    .pruneWork()

                WorkScheduler.enqueueDogConfig(15)
            }
        }
    }
}
