/*
 * Defines the lag popup scene, built like the battery scene but with its own texts and icons and
 * the values 1 and 2. Its first header task closes background apps and puts their count, with a
 * random speed-up percentage, into the landing text. Two steps that only wait follow it.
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

class CatonPopupScenes : SceneProvider() {

    override fun createScenes(): PopupScenesData {
        return PopupScenesData(
            1,
            "caton",
            "手机卡顿",
            "",
            "优化",
            "手机运行卡顿!",
            "可优化提升运行性能",
            "运行速度快到飞起!",
            ""
        ).also {
            it.position = 2
        }
    }

    override fun getHeader(): PopupScenesTaskData = PopupScenesTaskData(
            "手机卡顿优化中...",
            "",
            mutableListOf<PopupScenesTask>().apply {
                add(PopupScenesTask("正在分析后台应用", suspendTask {
                    val count = AppProcessManager.killBackgroundApps()
                    // (15..25).random() includes both ends, so the figure runs from 15 to 25.
                    // Unlike the battery scene, the top value can appear.
                    scenes.setLandingDesc("已关闭${count}个后台应用!\n预计提升${(15..25).random()}%运行速度！")
                    // The 700 ms wait keeps the step on screen for a while even when closing the
                    // apps finishes at once.
                    delay(700)
                    true
                }))
                add(PopupScenesTask("正在关闭后台应用", suspendTask {
                    delay(700)
                    true
                }))
                // This step, the last, only waits and then reports true.
                add(PopupScenesTask("正在优化内存", suspendTask {
                    delay(700)
                    true
                }))
            }
        )

    override fun getFrontIcon(): Int = R.drawable.news_icon_scenes_caton_f

    override fun getBackIcon(): Int = R.drawable.news_icon_scenes_caton_w
}
