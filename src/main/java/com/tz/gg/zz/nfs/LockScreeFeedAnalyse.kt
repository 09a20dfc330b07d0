/*
 * Answers the news feed Reporter callbacks by sending events through EventDispatcher, with every
 * event key taken from EncodedStrings. Start, tab and refresh-success each send a second key
 * chosen by whether DayUtil reports the first day after boot. Resume and refresh-success also set
 * the shared ShowStateHolder state. Refresh-success records its time in KvRepository so that
 * back-to-back lock screens can be reported separately.
 */
package com.tz.gg.zz.nfs

import app.strings.EncodedStrings
import com.dn.vi.app.repo.kv.KvRepository
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.appproxy.console.DayUtil
import com.tz.gg.newsfeed.NewsAnalytics.Reporter
import com.tz.gg.newsfeed.TypeMapUtil
import com.tz.gg.zz.lock.LockLog
import com.tz.gg.zz.lock.ui.ShowState
import com.tz.gg.zz.lock.ui.ShowStateHolder
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LockScreeFeedAnalyse @Inject constructor() : Reporter {
    override fun onEvent(data: Any?) {
        // The payload is the map that TypeMapUtil builds from data, cast to string keys and
        // values.
        EventDispatcher.report(EncodedStrings.instance.feedEventKey(), TypeMapUtil.toMap(data) as Map<String, String>)
    }

    override fun onStart() {
        EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedStartKey())
        if (DayUtil.INSTANCE.isFirstDayAfterBoot()) {
            EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedStartFirstDayKey())
        } else {
            EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedStartOtherDayKey())
        }
    }

    override fun onError(data: Any?) {
        EventDispatcher.report(EncodedStrings.instance.feedErrorKey(), TypeMapUtil.toMap(data) as Map<String, String>)
    }

    override fun onPage(cate: String) {
        // The page key is written to the lock log at error level and then dispatched as a message.
        LockLog.getSharedLogger().error(EncodedStrings.instance.feedPageKey())
        EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedPageKey())
    }

    override fun onRefresh() {
        LockLog.getSharedLogger().error(EncodedStrings.instance.feedRefreshKey())
        EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedRefreshKey())
    }

    override fun onResume() {
        // The state stays ERROR after a resume until a later onRefreshSuccess sets SUCCESS.
        ShowStateHolder.INSTANCE.setState(ShowState.ERROR)
    }

    override fun onRefreshSuccess() {
        EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedRefreshSuccessKey())
        // Runs on GlobalScope, so the key-value read and write happen outside the caller's flow.
        // The repeat event may come after the day events and the SUCCESS state below.
        GlobalScope.launch {
            val currentTime = System.currentTimeMillis()
            val lastTime =
                KvRepository.getLong("time:lastlockscreen", 0L)
            // The time is stored before the comparison, so the next call measures against this
            // one. Example: a previous time of 10 000 and a current time of 11 500 give a gap of
            // 1500 < 3000, so the repeat key is sent.
            KvRepository.putLong("time:lastlockscreen", currentTime)
            // a lock screen shown again within 3 seconds is reported separately
            if (abs(currentTime - lastTime) < 3000) {
                EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedRepeatLockKey())
            }
        }
        if (DayUtil.INSTANCE.isFirstDayAfterBoot()) {
            EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedRefreshSuccessFirstDayKey())
        } else {
            EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedRefreshSuccessOtherDayKey())
        }
        ShowStateHolder.INSTANCE.setState(ShowState.SUCCESS)
    }

    override fun onTab(cate: String) {
        EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedTabKey())
        if (DayUtil.INSTANCE.isFirstDayAfterBoot()) {
            EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedTabFirstDayKey())
        } else {
            EventDispatcher.INSTANCE.onMessage(EncodedStrings.instance.feedTabOtherDayKey())
        }
    }
}
