/*
 * Supplies the popup scene for unplugging the charger. createScenes returns PopupScenesData with
 * id 4, key recharge_out and position 14, and the icons reuse the recharge drawables. getHeader
 * lists three suspendTask steps that each wait 700 ms and report true. Only the first step kills
 * background apps and builds scenes.landingDesc.
 */
package app.popup.scenes

import app.popup.base.SceneProvider
import app.popup.model.PopupScenesData
import app.popup.model.PopupScenesTask
import app.popup.model.PopupScenesTaskData
import app.popup.model.suspendTask
import com.vellafen.openlib.process.AppProcessManager
import com.tz.gg.newsfeed.R
import kotlin.random.Random
import kotlinx.coroutines.delay

class RechargeOutPopupScenes : SceneProvider() {
    override fun getFrontIcon(): Int = R.drawable.news_icon_scenes_recharge_f

    override fun getHeader(): PopupScenesTaskData = PopupScenesTaskData(
            "省电优化总...",
            "",
            ArrayList<PopupScenesTask>().apply {
                add(PopupScenesTask("正在分析耗电应用", suspendTask {
                    // The let adds a second line after the kill-count sentence. Random.nextInt(10,
                    // 15) yields 10 to 14, a narrower range than the plug-in scene's 10 to 19.
                    scenes.landingDesc =
                        "已关闭${AppProcessManager.killBackgroundApps()}个后台应用!".let {
                            "$it\n预计提升${Random.nextInt(10, 15)}%续航时间"
                        }
                    delay(700)
                    true
                }))
                add(PopupScenesTask("正在关闭耗电应用", suspendTask {
                    delay(700)
                    true
                }))
                add(PopupScenesTask("正在优化电池", suspendTask {
                    delay(700)
                    true
                }))
            })

    override fun getBackIcon(): Int = R.drawable.news_icon_scenes_recharge_w

    override fun createScenes() = PopupScenesData(
        4,
        "recharge_out",
        "手机充电-拔出",
        "",
        "优化",
        "手机电源已拔出!",
        "为您开启电池优化",
        "电池省电优化成功!",
        ""
    ).apply { position = 14 }
}
