package com.tz.gg.appproxy.model

import com.dn.vi.app.cm.xlog.LogManager
import com.tz.gg.appproxy.config.OnlineConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.util.concurrent.TimeUnit

/**
 * The sibling-app ("mux") list: one shared request, refreshed at most every [intervalMillis].
 * The api's AES key, IV and URL are settings; none ships with the app, so until they are set every
 * fetch fails and the list stays empty.
 */
object Mux {
    val logger: LogManager.TaggedLogger
        get() = LogManager.getLogger("mux")
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val intervalMillis: Long = TimeUnit.MINUTES.toMillis(10)

    @JvmStatic
    var aesKey = ""
    @JvmStatic
    var aesIv = ""
    @JvmStatic
    var url = "https://app.service.example/yx/v1"

    private val req = MuxReq()

    val muxEnabled: Boolean
        get() = OnlineConfig.config.adConfig?.isMuxEnabled ?: false

    suspend fun fetchList(force: Boolean = false): List<AppUsage>? {
        return req.request(force)
    }
}
