/*
 * Decides whether to refresh the online config and always calls enqueueOlCfg(7200) afterward.
 * OlCfgCompleter bridges a coroutine on the IO dispatcher to WorkManager's ListenableFuture. It
 * compares the time since the stored response with one of two gates, chosen by the stored response
 * status. It calls OnlineConfig.update only when that gate is passed, then sets the result to
 * success.
 */
package com.tz.gg.appproxy.wk

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.strings.EncodedStrings
import com.dn.vi.app.cm.xlog.LogManager
import com.google.common.util.concurrent.ListenableFuture
import com.tz.gg.appproxy.AppSdk
import com.tz.gg.appproxy.wk.ProxyWorks.INSTANCE as WorkScheduler
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.config.OnlinePersistence
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OlCfgUpdateWork(appContext: Context, workerParams: WorkerParameters) :
    ListenableWorker(appContext, workerParams) {

    companion object {
        private val log get() = LogManager.getLogger("appSdk:sdk:ol:cfg")
        private val shortIntervalMillis: Long = TimeUnit.MINUTES.toMillis(60)
        private val longIntervalMillis: Long = TimeUnit.HOURS.toMillis(4)
    }

    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture(OlCfgCompleter())
    }

    /**
     * attachCompleter returns at once, and the launched coroutine sets the completer later.
     */
    private class OlCfgCompleter : CallbackToFutureAdapter.Resolver<Result> {
        override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Result>): Any? {

            GlobalScope.launch(Dispatchers.IO) {
                log.debug("will update olcfg")
                if (!AppSdk.instance.isInitialized()) {
                    completer.set(Result.success())
                    WorkScheduler.enqueueOlCfg(7200)
                    return@launch
                }

                var updateSdk = true

                // 上次更新结果的记录时间
                val lastTime = OnlinePersistence.getRespAt()
                val currentTime = System.currentTimeMillis()
                // The value is made absolute because a stored time in the future would otherwise
                // give a negative gap. That negative gap would fall below both gates and skip
                // every update.
                val dt = Math.abs(currentTime - lastTime)
                val resp = OnlinePersistence.getRespStatus()

                // Example: with status "0" and a response stored 2 hours ago, dt is 7,200,000,
                // which is below 14,400,000, so the update is skipped. With any other status and
                // some existing config, the same dt passes the 3,600,000 gate. With no config and
                // a status other than "0", no gate applies.
                if (resp == "0") {
                    // 状态为 "0" 时，更新间隔不少于 4 小时
                    if (dt < longIntervalMillis) {
                        updateSdk = false
                        log.info("ignore LB. ($dt < $longIntervalMillis)")
                    }
                } else if (OnlineConfig.config.hasAnyConfig()) {
                    // 忽略时间太短的更新请求
                    if (dt < shortIntervalMillis) {
                        updateSdk = false
                        log.info("ignore, ${EncodedStrings.instance.decodeLabel()} . ($dt < $shortIntervalMillis)")
                    }
                }

                if (updateSdk) {
                    log.info("update olcfg")
                    OnlineConfig.update(false)
                }
                completer.set(Result.success())

                WorkScheduler.enqueueOlCfg(7200)
            }
            // The returned string only labels the future for debugging.
            return "sdk:ol:cfg"
        }
    }
}
