package app.popup.scenes

import app.popup.base.SceneProvider
import app.popup.model.PopupScenesData
import app.popup.model.PopupScenesTask
import app.popup.model.PopupScenesTaskData
import com.vellafen.openlib.process.AppProcessManager
import com.tz.gg.newsfeed.R
import kotlin.random.Random
import kotlinx.coroutines.delay

class RechargeOutPopupScenes : SceneProvider() {
    override val frontIcon: Int
        get() = R.drawable.news_icon_scenes_recharge_f

    override val header: PopupScenesTaskData
        get() = PopupScenesTaskData(
            title = "省电优化总...",
            "",
            tasks = ArrayList<PopupScenesTask>().apply {
                // nextInt(10, 15) gives 10 to 14. The title is set before the 700 ms wait, so it
                // is ready by the time the later tasks run.
                add(PopupScenesTask("正在分析耗电应用") {
                    scenes.landingTitle =
                        "已关闭${AppProcessManager.killBackgroundApps()}个后台应用!".let {
                            "$it\n预计提升${Random.nextInt(10, 15)}%续航时间"
                        }
                    delay(700)
                    true
                })
                add(PopupScenesTask("正在关闭耗电应用") {
                    delay(700)
                    true
                })
                add(PopupScenesTask("正在优化电池") {
                    delay(700)
                    true
                })
            })

    override val backIcon: Int
        get() = R.drawable.news_icon_scenes_recharge_w

    /**
     * id 4 and scenesPosition 14 are set separately; the plug-in scene uses 3 and 13.
     */
    override fun createScenes() = PopupScenesData(
        id = 4,
        scenesImeType = "recharge_out",
        title = "手机充电-拔出",
        description = "",
        action = "优化",
        resultTitle = "手机电源已拔出!",
        landingTitle = "为您开启电池优化",
        complete = "电池省电优化成功!",
        ""
    ).apply { scenesPosition = 14 }
}
