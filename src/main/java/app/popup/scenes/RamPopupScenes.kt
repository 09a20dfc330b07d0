/*
 * Defines a popup scene placed at position 5 that gives SceneProvider two icons, fixed scene texts
 * and a header of three suspend tasks. The first task closes background apps and writes only the
 * number closed into scenes.landingDesc. Every task waits 700 ms and returns true; the later two
 * tasks only wait.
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
 * Popup scene warning about low memory and closing background apps.
 */
class RamPopupScenes:SceneProvider() {

    override fun getFrontIcon(): Int {
        return R.drawable.news_icon_scenes_ram_f
    }

    override fun getBackIcon(): Int {
        return R.drawable.news_icon_scenes_ram_w
    }

    override fun createScenes(): PopupScenesData {
        return PopupScenesData(1, "ram", "内存占用",
            "", "优化", "手机内存不足!", "内存中存在大量后台应用", "运行效率已提升!", "")
            .apply {
                position = 5
            }
    }

    override fun getHeader(): PopupScenesTaskData {
        var task = arrayListOf<PopupScenesTask>()
        task.add(PopupScenesTask("正在扫描内存", suspendTask {
            val count = AppProcessManager.killBackgroundApps()
            // Unlike the other scenes, this text has no second line, so a count of 4 gives exactly
            // 已关闭4个后台应用!.
            scenes.landingDesc = "已关闭${count}个后台应用!"
            delay(700)
            true
        }))
        task.add(PopupScenesTask("正在清理后台应用", suspendTask {
            delay(700)
            true
        }))
        task.add(PopupScenesTask("正在优化内存", suspendTask {
            delay(700)
            true
        }))
        return PopupScenesTaskData("正在优化中...", "", task)
    }
}
