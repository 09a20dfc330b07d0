/*
 * Turns a tab type into a loaded Fragment wrapped in a LiveDataResponse, either as a suspend call
 * or through a callback. loadData runs loadDataSync in the activity's lifecycle scope, so if the
 * activity is destroyed first the coroutine is cancelled and the consumer is never called.
 * loadDataSync looks the tab up in TabLoader, waits for the first item of its load stream and maps
 * each outcome to a success or an error.
 */
package com.vellafen.openlib.ui.container.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.vellafen.api.util.Callback2
import com.vellafen.api.util.LiveDataResponse
import com.vellafen.openlib.ui.newtab.TabLoader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirstOrNull

class TabContainerViewModel : ViewModel() {


    fun loadData(
        activity: FragmentActivity,
        type: String,
        consumer: Callback2<LiveDataResponse<Fragment>>
    ) {
        activity.lifecycleScope.launch {
            consumer.accept(loadDataSync(activity, type))
        }
    }

    suspend fun loadDataSync(
        activity: FragmentActivity,
        type: String
    ): LiveDataResponse<Fragment> {
        val tab = TabLoader.instance.getTabByType(type)
            ?: return LiveDataResponse.error("内容加载失败")
        val loadTask = TabLoader.instance.load(activity, tab, true)
        val response: LiveDataResponse<Fragment>? = try {
            // An empty stream gives null here and becomes an error response, not an exception.
            val result = loadTask.awaitFirstOrNull()
            if (result != null) {
                LiveDataResponse.success(result)
            } else {
                LiveDataResponse.error("加载失败")
            }
        } catch (e: Throwable) {
            // Rethrown so that cancelling the scope still stops the coroutine, instead of being
            // reported as a load error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            LiveDataResponse.error("加载异常")
        }
        return response ?: LiveDataResponse.error("未知错误")
    }

}
