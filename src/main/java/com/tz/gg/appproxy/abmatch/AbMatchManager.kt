package com.tz.gg.appproxy.abmatch

/**
 * The AB-test match of this install. The app defines no AB test, so nothing matches.
 */
object AbMatchManager {
    fun isMatched(): Boolean = false
}
