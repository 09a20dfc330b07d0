/*
 * Object over a private SharedPreferences file. saveLockTime writes the flag and the current time
 * together in one apply, and isLockEnabled reads the flag, defaulting to true.
 */
package com.tz.gg.zz.lock

import android.content.Context
import com.dn.vi.app.base.app.AppHolder

/**
 * The lock and charging screens' switch, kept on the device: on until the user turns smart charge
 * off; each save records when it was made.
 */
object LockEnvManager {
    private const val PREFS = "lock_env"
    private const val KEY_ENABLED = "lock_enabled"
    private const val KEY_TIME = "lock_time"

    /**
     * Resolved through AppHolder's context on every access rather than stored.
     */
    private val prefs get() = AppHolder.context().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun saveLockTime(enabled: Boolean) {
        // apply writes to disk in the background, but a later read in this process already sees
        // the new value.
        prefs.edit().putBoolean(KEY_ENABLED, enabled).putLong(KEY_TIME, System.currentTimeMillis()).apply()
    }

    fun isLockEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, true)
}
