package com.tz.gg.kits.battery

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

    private val observer = Observer<BatteryState> { show(it) }

    init {
        Battery.stateLiveData.observeForever(observer)
    }

    suspend fun refresh() {
        Battery.refresh()
    }

    private fun show(state: BatteryState) {
        val res = AppHolder.context().resources
        title.value = res.getString(if (state.charging) R.string.battery_charging else R.string.battery_not_charging)
        description.value = if (state.level >= 100) res.getString(R.string.battery_full)
        else res.getString(R.string.battery_left_to_charge, 100 - state.level)
        batteryPercent.value = "${state.level}%"
    }

    override fun onCleared() {
        Battery.stateLiveData.removeObserver(observer)
    }
}
