package com.tz.gg.appproxy.config

import com.tz.gg.pipe.ElapsedTimer
import java.util.concurrent.TimeUnit

/**
 * Keeps the online config fresh while the app is used: at most once per cache period it asks
 * OnlineConfig for an update (which serves a young cache and goes online otherwise).
 */
class HeartbeatTask {
    private val timer = ElapsedTimer()

    fun run() {
        if (timer.throttle(TimeUnit.MINUTES.toMillis(45L)) != -1L) {
            OnlineConfig.update(false)
        }
    }
}
