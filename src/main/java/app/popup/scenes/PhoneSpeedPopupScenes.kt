/*
 * Defines a popup scene that gives its base SceneProvider two icons, fixed scene texts placed at
 * position 7, and a header of three suspend tasks. Only the first task does real work. It closes
 * background apps and writes the number closed into scenes.landingDesc. Each task then waits 700
 * ms and returns true, so the three steps take at least 2.1 seconds in all.
 */
package app.popup.scenes

import app.popup.base.SceneProvider
import app.popup.model.PopupScenesData
import app.popup.model.PopupScenesTask
import app.popup.model.PopupScenesTaskData
import app.popup.model.suspendTask
import com.vellafen.openlib.process.AppProcessManager
import com.tz.gg.newsfeed.R
import kotlinx.coroutines.delay

/**
 * Popup scene offering to speed up the phone by closing background apps.
 */
open class PhoneSpeedPopupScenes : SceneProvider() {

    override fun getFrontIcon(): Int {
        return R.drawable.news_icon_scenes_phone_speed_f
    }

    override fun getBackIcon(): Int {
        return R.drawable.news_icon_scenes_phone_speed_w
    }

    override fun createScenes(): PopupScenesData {
        return PopupScenesData(1, "phone_speed", "手机加速",
            "", "优化", "手机内存爆满!", "手机运行效率低下", "手机内存已优化!", "")
            .apply {
                position = 7
            }
    }

    override fun getHeader(): PopupScenesTaskData {
        val task = arrayListOf<PopupScenesTask>()
        task.add(PopupScenesTask("正在清理手机内存", suspendTask {
            val count = AppProcessManager.killBackgroundApps()
            // The text comes from the kill count, so a count of 3 gives a description that starts
            // with 已关闭3个后台应用! and then a second line.
            scenes.landingDesc = "已关闭${count}个后台应用!\n手机内存已优化"
            delay(700)
            true
        }))
        task.add(PopupScenesTask("正在清理缓存空间", suspendTask {
            delay(700)
            true
        }))
        task.add(PopupScenesTask("正在释放手机空间", suspendTask {
            delay(700)
            true
        }))
        return PopupScenesTaskData("手机加速中...", "", task)
    }
}
