package app.popup.scenes

import app.popup.base.SceneProvider
import app.popup.model.PopupScenesData
import app.popup.model.PopupScenesTask
import app.popup.model.PopupScenesTaskData
import com.vellafen.openlib.process.AppProcessManager
import com.tz.gg.newsfeed.R
import kotlin.random.Random
import kotlinx.coroutines.delay

class RechargeInPopupScenes : SceneProvider() {
    override val frontIcon: Int
        get() = R.drawable.news_icon_scenes_recharge_f

    /**
     * This is a getter, so every read builds a new task list.
     */
    override val header: PopupScenesTaskData
        get() = PopupScenesTaskData(
            title = "充电加速中...",
            "",
            tasks = ArrayList<PopupScenesTask>().apply {
                // Only this first task does real work: it kills background apps and writes the
                // count into scenes.landingTitle. The other two tasks only wait.
                add(PopupScenesTask("正在优化手机配置") {
                    // nextInt(10, 20) leaves out 20, so the percentage is 10 to 19 and is drawn
                    // fresh on each run, e.g. "已关闭3个后台应用!\n预计充电加速14%!".
                    scenes.landingTitle =
                        "已关闭${AppProcessManager.killBackgroundApps()}个后台应用!\n预计充电加速${
                            Random.nextInt(
                                10,
                                20
                            )
                        }%!"
                    // Each task waits 700 ms, so the three tasks take at least 2.1 s in all.
                    delay(700)
                    true
                })
                add(PopupScenesTask("正在关闭耗电应用") {
                    delay(700)
                    true
                })
                add(PopupScenesTask("正在加速充电") {
                    delay(700)
                    true
                })
            })

    override val backIcon: Int
        get() = R.drawable.news_icon_scenes_recharge_w

    override fun createScenes() = PopupScenesData(
        id = 3,
        scenesImeType = "recharge_in",
        title = "手机充电-插入",
        description = "",
        action = "加速",
        resultTitle = "手机电源已插入!",
        landingTitle = "为您开启加速充电模式",
        complete = "充电加速成功!",
        ""
    ).apply { scenesPosition = 13 }
}
