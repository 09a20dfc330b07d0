/*
 * Backs a console screen by holding a console title and a debug toggle as LiveData, opening a
 * version dialog and triggering online config and list refreshes. syncData seeds the toggle from
 * the debug flag, and applyDebugFlag writes the toggle back to the debug flag, the ad config and
 * the log console. Call syncData first so the toggle shows the current flag.
 */
package com.tz.gg.appproxy.console

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dn.vi.app.base.app.AppHolder
import com.dn.vi.app.base.app.t.TipKt.findActivity
import com.dn.vi.app.base.app.t.TipKt.showToast
import com.dn.vi.app.base.arch.mvvm.BaseViewModel
import com.dn.vi.app.cm.xlog.LogManager
import com.vellafen.api.adcore.AdConfigManager as AdConfig
import com.tencent.mars.xlog.Log
import com.tz.gg.appproxy.DebugFlag
import com.tz.gg.appproxy.config.OnlineConfig
import com.tz.gg.appproxy.model.Mux
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsoleViewModel : BaseViewModel() {

    val consoleLog = MutableLiveData<CharSequence>("Console")

    val debugable = MutableLiveData<Boolean>()

    fun onVersionClick(v: View) {
        findActivity(v.context, null)?.apply {
            VersionConsoleFragment.newInstance().show2(supportFragmentManager, "ci:vers")
                .subscribeBy(onNext = {})
        }
    }


    fun refreshOnlineCfg() {
        viewModelScope.launch {
            OnlineConfig.instance.update(true)
            // The list fetch runs as a child job on IO, and the toast below appears without
            // waiting for it.
            launch(Dispatchers.IO) {
                Mux.fetchList(true)
            }
            showToast(AppHolder.context(), "ol refreshing")
        }
    }


    suspend fun syncData() {
        withContext(Dispatchers.Main) {
            debugable.postValue(DebugFlag.debugEnabled)
        }
    }

    fun applyDebugFlag() {
        // An unset toggle counts as off, and ad debug and console logging are set again even when
        // the flag has not changed.
        val flag = debugable.value ?: false
        if (DebugFlag.debugEnabled != flag) {
            DebugFlag.debugEnabled = flag
        }
        AdConfig.getInstance().setDebug(flag)
        Log.setConsoleLogOpen(flag)
    }

    fun showConsoleTag() {
        if (!LogManager.tagPrefix.isNullOrEmpty()) {
            consoleLog.value = "Console " + LogManager.tagPrefix
        }
    }
}
