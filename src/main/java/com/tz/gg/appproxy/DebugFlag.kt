package com.tz.gg.appproxy

/**
 * The app SDK's debug switch (set from the debug console); off by default.
 */
object DebugFlag {
    @JvmStatic
    var debugEnabled = false

    @JvmStatic
    fun isDebug(): Boolean = debugEnabled
}
