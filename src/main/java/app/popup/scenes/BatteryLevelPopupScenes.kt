/*
 * Defines the battery-reminder popup scene. createScenes returns fixed texts with the values 5 and
 * 17. getHeader lists three tasks shown in order. Only the first does real work: it closes
 * background apps and writes the landing text from their count. The other two only wait.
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

class BatteryLevelPopupScenes : SceneProvider() {

    override fun createScenes(): PopupScenesData {
        return PopupScenesData(
            5,
            "battery_level",
            "电量提醒",
            "",
            "优化",
            "电量下降到60%!",
            "后台运行大量耗电应用",
            "手机省电成功!",
            ""
        ).also {
            it.position = 17
        }
    }

    override fun getHeader(): PopupScenesTaskData = PopupScenesTaskData(
            "手机省电中...",
            "",
            mutableListOf<PopupScenesTask>().apply {
                // The landing text is set here, before the remaining steps run, so it is already
                // filled when the header finishes.
                add(PopupScenesTask("正在分析耗电应用", suspendTask {
                    val count = AppProcessManager.killBackgroundApps()
                    // Random.nextInt(10, 20) excludes its upper bound, so the quoted saving is 10
                    // to 19 percent.
                    scenes.setLandingDesc("已关闭${count}个后台应用！\n预计节省${Random.nextInt(10, 20)}%电量!")
                    // Each step waits 700 ms, so the three steps take at least 2.1 s in all.
                    delay(700)
                    true
                }))
                // Like the step below it, this step only waits and then reports true.
                add(PopupScenesTask("正在关闭耗电应用", suspendTask {
                    delay(700)
                    true
                }))
                add(PopupScenesTask("正在优化电池", suspendTask {
                    delay(700)
                    true
                }))
            }
        )

    override fun getFrontIcon(): Int = R.drawable.news_icon_scenes_power_reminder_f

    override fun getBackIcon(): Int = R.drawable.news_icon_scenes_power_reminder_w
}
