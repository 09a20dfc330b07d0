package com.vellafen.openlib.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dn.vi.app.base.app.AppHolder

/**
 * The device's battery: its state follows the system's battery broadcasts from the first read on.
 */
object Battery {
    private val state = MutableLiveData<BatteryState>()
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            state.value = stateOf(intent)
        }
    }

    @JvmStatic
    val stateLiveData: LiveData<BatteryState>
        get() {
            refresh()
            return state
        }

    /**
     * Reads the current state (the last battery broadcast) and publishes it.
     */
    @JvmStatic
    fun refresh(): BatteryState? {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val context = AppHolder.context()
        val sticky = if (registered) context.registerReceiver(null, filter) else context.registerReceiver(receiver, filter)
        registered = true
        val current = sticky?.let { stateOf(it) } ?: return state.value
        state.value = current
        return current
    }

    private fun stateOf(intent: Intent): BatteryState {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
        val percent = if (level < 0 || scale <= 0) 0 else level * 100 / scale
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        return BatteryState(percent, charging)
    }
}
