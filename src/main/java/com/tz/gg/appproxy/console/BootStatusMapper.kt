/*
 * Turns a millisecond timestamp into a text line built from the label, the limit and a Y/N flag.
 */
package com.tz.gg.appproxy.console

import io.reactivex.rxjava3.functions.Function
import kotlin.math.abs

class BootStatusMapper(
    private val limitSeconds: Long,
    private val label: String,
) : Function<Long, String> {
    override fun apply(t: Long): String {
        val androidStatus = if (limitSeconds > 0) {
            val l2 = System.currentTimeMillis()
            // Whole seconds between now and t, in either direction. With limit 60 and t 30 s ago,
            // 30 < 60 gives "label: 60, N". A limit of 0 or less always gives Y.
            if (abs(l2 - t) / 1000 < limitSeconds) "N" else "Y"
        } else {
            "Y"
        }
        val localStr = if (limitSeconds != -1L) {
            limitSeconds.toString()
        } else {
            "no"
        }
        return "$label: $localStr, $androidStatus"
    }
}
