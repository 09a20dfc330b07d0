package com.tz.gg.kits.battery

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.dn.vi.app.base.app.AppHolder
import com.tz.gg.newsfeed.R
import com.vellafen.openlib.manager.Battery
import com.vellafen.openlib.manager.BatteryState

/**
 * The charging screens' battery texts, following the battery: the charging state as title, what
 * is left to charge as description, and the level in percent.
 */
class BatteryInfoModel : ViewModel() {
    val title = MutableLiveData<CharSequence>()
    val description = MutableLiveData<CharSequence>()
    val batteryPercent = MutableLiveData<CharSequence>()

    private val observer = Observer<BatteryState> { show(it.level) }

    init {
        Battery.stateLiveData.observeForever(observer)
    }

    /**
     * Reads the last battery broadcast at once.
     */
    suspend fun refresh() {
        val sticky = AppHolder.getApp().registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return
        val level = sticky.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = sticky.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level >= 0 && scale > 0) {
            show(level * 100 / scale)
        }
    }

    private fun show(level: Int) {
        val res = AppHolder.context().resources
        title.value = res.getString(if (level >= 100) R.string.battery_full else R.string.battery_charging)
        description.value = if (level >= 100) "" else res.getString(R.string.battery_left_to_charge, 100 - level)
        batteryPercent.value = "$level%"
    }

    override fun onCleared() {
        Battery.stateLiveData.removeObserver(observer)
    }
}
