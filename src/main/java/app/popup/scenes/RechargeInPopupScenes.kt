/*
 * Supplies the popup scene for plugging in the charger. createScenes returns PopupScenesData with
 * id 3, key recharge_in and position 13, and the front and back icons use the recharge drawables.
 * getHeader gives a title and three PopupScenesTask steps, each a suspendTask that waits 700 ms
 * and returns true. Only the first step also fills scenes.landingDesc, so that text is set only
 * once that step has run.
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

class RechargeInPopupScenes : SceneProvider() {
    override fun getFrontIcon(): Int = R.drawable.news_icon_scenes_recharge_f

    override fun getHeader(): PopupScenesTaskData = PopupScenesTaskData(
            "充电加速中...",
            "",
            ArrayList<PopupScenesTask>().apply {
                // Only this first task does real work: it kills background apps and writes the
                // count into scenes.landingDesc. The other two tasks only wait.
                add(PopupScenesTask("正在优化手机配置", suspendTask {
                    // The message holds the number returned by killBackgroundApps and a percentage
                    // from Random.nextInt(10, 20). That percentage runs from 10 to 19 because the
                    // upper bound is exclusive, so 4 killed apps and a roll of 13 give two lines
                    // reporting 4 apps and 13%.
                    scenes.landingDesc =
                        "已关闭${AppProcessManager.killBackgroundApps()}个后台应用!\n预计充电加速${
                            Random.nextInt(
                                10,
                                20
                            )
                        }%!"
                    delay(700)
                    true
                }))
                add(PopupScenesTask("正在关闭耗电应用", suspendTask {
                    delay(700)
                    true
                }))
                add(PopupScenesTask("正在加速充电", suspendTask {
                    delay(700)
                    true
                }))
            })

    override fun getBackIcon(): Int = R.drawable.news_icon_scenes_recharge_w

    override fun createScenes() = PopupScenesData(
        3,
        "recharge_in",
        "手机充电-插入",
        "",
        "加速",
        "手机电源已插入!",
        "为您开启加速充电模式",
        "充电加速成功!",
        ""
    ).apply { position = 13 }
}
