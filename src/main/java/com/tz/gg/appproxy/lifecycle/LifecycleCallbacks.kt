/*
 * Listens to activity lifecycle events: each resume runs the heartbeat task, and a destroy runs a
 * log cleanup when the host context's sampleCount is zero. The cleanup is gated by a timer
 * throttle and runs on the IO dispatcher, so the main-thread callback returns at once.
 */
package com.tz.gg.appproxy.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dn.vi.app.base.app.AppHolder
import com.dn.vi.app.cm.xlog.LogCleaner
import com.dn.vi.app.cm.xlog.LogManager
import com.tz.gg.appproxy.AppSdk
import com.tz.gg.appproxy.config.HeartbeatTask
import com.tz.gg.pipe.ElapsedTimer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {

  private val heartbeat = HeartbeatTask()
  private val launchTask = ThrottledLaunch()

  fun runHeartbeat() {
    heartbeat.run()
  }

  override fun onActivityResumed(activity: Activity) {
    runHeartbeat()
  }

  override fun onActivityDestroyed(activity: Activity) {
    // Once no activity is left alive, kick off the throttled background task.
    if (AppSdk.hostContext().sampleCount == 0) {
      launchTask.run()
    }
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  /**
   * One instance is held per callbacks object, so its timer's throttle state is shared across
   * every destroy event.
   */
  private class ThrottledLaunch : Runnable {
    private val timer = ElapsedTimer()

    override fun run() {
      // The cleanup is skipped when throttle with a 60 000 ms window returns -1.
      if (timer.throttle(60_000L) != -1L) {
        GlobalScope.launch(Dispatchers.IO) {
          // Timing starts inside the coroutine, so the logged cost covers only the cleanup, not
          // the dispatch wait.
          val start = System.currentTimeMillis()
          LogCleaner().clean(AppHolder.getApp(), null)
          val time = System.currentTimeMillis() - start
          LogManager.getTaggedLogger("timeUsage").debug("[ld] cost: $time ms")
        }
      }
    }
  }
}
