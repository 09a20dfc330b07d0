/*
 * Turns the system's battery broadcast into a LiveData of the charge percent, with a receiver
 * registered only while the LiveData has active observers.
 */
package com.vellafen.openlib.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.LiveData
import com.dn.vi.app.base.app.AppHolder

/**
 * The battery's charge level, in percent.
 */
class BatteryState(val level: Int)

/**
 * The battery's state, followed through the system's battery broadcast while anyone observes it.
 */
object Battery {

    @JvmStatic
    val stateLiveData: LiveData<BatteryState> = object : LiveData<BatteryState>() {
        private val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                // A missing level (-1) or a scale of 0 or less keeps the last value and avoids a
                // division by zero; integer division truncates, so level 1 of scale 3 gives 33.
                if (level >= 0 && scale > 0) {
                    value = BatteryState(level * 100 / scale)
                }
            }
        }

        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current state at once and
        // the first observer gets a value without waiting for a change.
        override fun onActive() {
            AppHolder.getApp().registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }

        // Runs when the last active observer leaves, so each registration from onActive is matched
        // by one unregistration.
        override fun onInactive() {
            AppHolder.getApp().unregisterReceiver(receiver)
        }
    }
}
