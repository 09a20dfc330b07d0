package app.popup.scenes

import app.popup.base.SceneProvider
import app.popup.model.PopupScenesData
import app.popup.model.PopupScenesTask
import app.popup.model.PopupScenesTaskData
import com.vellafen.openlib.process.AppProcessManager
import com.tz.gg.newsfeed.R
import kotlinx.coroutines.delay

class CatonPopupScenes : SceneProvider() {

    override fun createScenes(): PopupScenesData {
        return PopupScenesData(
            mix = 1,
            batteryLevel = "caton",
            title = "手机卡顿",
            coolingDescription = "",
            coolingAction = "优化",
            describe = "手机运行卡顿!",
            suggest = "可优化提升运行性能",
            content = "运行速度快到飞起!",
            contentDescription = ""
        ).also {
            it.position = 2
        }
    }

    /**
     * A getter, so each read builds a fresh task list of three 700 ms steps.
     */
    override val header: PopupScenesTaskData
        get() = PopupScenesTaskData(
            title = "手机卡顿优化中...",
            description = "",
            tasks = mutableListOf<PopupScenesTask>().apply {
                // Only this task kills background apps; count is whatever killBackgroundApps
                // returns.
                add(PopupScenesTask(activity = "正在分析后台应用") {
                    val count = AppProcessManager.killBackgroundApps()
                    // (15..25).random() includes both ends, giving 15 to 25, unlike the exclusive
                    // bound in nextInt.
                    scenes.setSpeedResult("已关闭${count}个后台应用!\n预计提升${(15..25).random()}%运行速度！")
                    delay(700)
                    true
                })
                add(PopupScenesTask(activity = "正在关闭后台应用") {
                    delay(700)
                    true
                })
                add(PopupScenesTask(activity = "正在优化内存") {
                    delay(700)
                    true
                })
            }
        )

    override val frontIcon: Int
        get() = R.drawable.news_icon_scenes_caton_f

    override val backIcon: Int
        get() = R.drawable.news_icon_scenes_caton_w
}
