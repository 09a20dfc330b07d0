/*
 * Defines a popup scene placed at position 1 that gives SceneProvider two icons, fixed scene texts
 * and a header of three suspend tasks. The first task closes background apps. It then builds
 * scenes.landingDesc from the number of apps closed and a random percentage. Each of the three
 * tasks waits 700 ms and returns true; the second and third tasks do nothing else.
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
import kotlin.random.Random

/**
 * Popup scene warning about fast battery drain and closing power-hungry background apps.
 */
class PowerReminderPopupScenes : SceneProvider() {
    override fun getFrontIcon(): Int {
        return R.drawable.news_icon_scenes_power_reminder_f
    }

    override fun getBackIcon(): Int {
        return R.drawable.news_icon_scenes_power_reminder_w
    }

    override fun createScenes(): PopupScenesData {
        return PopupScenesData(1, "power_reminder", "电量提醒",
            "", "优化", "电量下降过快!", "大量耗电应用正在后台运行", "电池电量已优化!", "")
            .apply {
                position = 1
            }
    }

    override fun getHeader(): PopupScenesTaskData {
        val task = arrayListOf<PopupScenesTask>()
        task.add(PopupScenesTask("正在分析耗电应用", suspendTask {
            val count = AppProcessManager.killBackgroundApps()
            // Random.nextInt(10,20) excludes its upper bound, so the percentage runs from 10 to 19
            // and is drawn at random, not measured. For example, 2 apps closed and a draw of 15
            // give 已关闭2个后台应用! followed by 预计节省15%电量!.
            scenes.landingDesc = "已关闭${count}个后台应用!\n预计节省${Random.nextInt(10,20)}%电量!"
            delay(700)
            true
        }))
        task.add(PopupScenesTask("正在关闭耗电应用", suspendTask {
            delay(700)
            true
        }))
        task.add(PopupScenesTask("正在优化电池", suspendTask {
            delay(700)
            true
        }))
        return PopupScenesTaskData("电量优化中...", "", task)
    }

}
