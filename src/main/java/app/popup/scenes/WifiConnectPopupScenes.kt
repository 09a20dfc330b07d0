/*
 * Supplies the popup scene for a Wi-Fi connection. createScenes returns PopupScenesData with id 2,
 * key wifi_connect and position 15, and the icons use the network-speed drawables. The header's
 * three steps each delay 700 ms and return true, and only the first one kills background apps.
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

class WifiConnectPopupScenes : SceneProvider() {

    override fun getFrontIcon(): Int = R.drawable.news_icon_scenes_network_speed_f

    override fun getHeader(): PopupScenesTaskData = PopupScenesTaskData(
            "wifi保护中...",
            "",
            ArrayList<PopupScenesTask>().apply {
                add(PopupScenesTask("正在分析后台联网应用", suspendTask {
                    // The count of killed apps is thrown away here. Unlike the recharge scenes, no
                    // step in this scene assigns scenes.landingDesc.
                    AppProcessManager.killBackgroundApps()
                    delay(700)
                    true
                }))
                add(PopupScenesTask("正在关闭后台联网应用", suspendTask {
                    delay(700)
                    true
                }))
                add(PopupScenesTask("正在优化网络安全配置", suspendTask {
                    delay(700)
                    true
                }))
            })

    override fun getBackIcon(): Int = R.drawable.news_icon_scenes_network_speed_w

    override fun createScenes() = PopupScenesData(
        2,
        "wifi_connect",
        "wifi连接",
        "",
        "保护",
        "wifi已连接!",
        "为您开启网络保护模式",
        "上网加速成功！",
        ""
    ).apply { position = 15 }
}
