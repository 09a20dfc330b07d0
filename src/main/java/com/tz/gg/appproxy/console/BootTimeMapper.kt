package com.tz.gg.appproxy.console

import io.reactivex.rxjava3.functions.Function

// "Y" once at least `limit` seconds have passed since boot (or no limit set), otherwise "N".
class BootTimeMapper(private val limit: Long, private val label: String) :
    Function<Long, String> {
    override fun apply(bootAt: Long): String {
        val flag = if (limit > 0) {
            val now = System.currentTimeMillis()
            // Whole seconds, rounded down (90500 ms gives 90). abs() counts a future bootAt the
            // same as a past one.
            val sub = Math.abs(now - bootAt) / 1000
            if (sub < limit) {
                "N"
            } else {
                "Y"
            }
        } else {
            "Y"
        }
        // Only -1 prints "no"; other non-positive limits print their number but still give "Y".
        val label2 = if (limit != -1L) limit.toString() else "no"
        return "$label: $label2, $flag"
    }

}
