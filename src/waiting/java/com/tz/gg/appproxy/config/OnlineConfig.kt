package com.tz.gg.appproxy.config

import com.tz.gg.appproxy.EventDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class OnlineConfig {

  /**
   * Handles the config returned by the api update; when nothing usable came back,
   * the stored response state decides which error gets reported.
   */
  private class ResultHandler(private val jobRef: Ref.ObjectRef<Job?>) : (AppConfig?) -> Unit {
    override fun invoke(config: AppConfig?) = onResult(config)

    private fun onResult(config: AppConfig?) {
      // Stamped on every result, even a null or empty config.
      instance.updateTimeLive.value = System.currentTimeMillis()
      if (config != null && config.hasAnyConfig()) {
        instance.scope.launch { resetConfig() }
        publishConfigStatic(instance, config)
      } else {
        instance.scope.launch {
          // Waits for the job held in jobRef, if any, so the status is read after it finishes.
          jobRef.element?.join()
          val state = OnlinePersistence.getRespStatus()
          instance.logger.log("resp state: ($state)")
          // Any status but "0", null included, only reports; "0" also publishes the empty config
          // on Main.
          if (state != "0") {
            EventDispatcher.report("ol_err", ErrorMapper.singleErrorParams("mc_10002"))
          } else {
            withContext(Dispatchers.Main) {
              publishConfigStatic(instance, emptyConfig)
            }
            EventDispatcher.report("ol_err", ErrorMapper.singleErrorParams("mc_10003"))
          }
        }
      }
    }
  }
}
