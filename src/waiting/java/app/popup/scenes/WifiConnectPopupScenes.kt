package app.popup.scenes

import app.popup.base.SceneProvider
import app.popup.model.PopupScenesData
import app.popup.model.PopupScenesTask
import app.popup.model.PopupScenesTaskData
import com.vellafen.openlib.process.AppProcessManager
import com.tz.gg.newsfeed.R
import kotlinx.coroutines.delay

class WifiConnectPopupScenes : SceneProvider() {

    override val frontIcon: Int
        get() = R.drawable.news_icon_scenes_network_speed_f

    override val header: PopupScenesTaskData
        get() = PopupScenesTaskData(
            title = "wifi保护中...",
            "",
            tasks = ArrayList<PopupScenesTask>().apply {
                add(PopupScenesTask("正在分析后台联网应用") {
                    // The count returned here is dropped, so landingTitle stays the one given in
                    // createScenes.
                    AppProcessManager.killBackgroundApps()
                    delay(700)
                    true
                })
                add(PopupScenesTask("正在关闭后台联网应用") {
                    delay(700)
                    true
                })
                add(PopupScenesTask("正在优化网络安全配置") {
                    delay(700)
                    true
                })
            })

    override val backIcon: Int
        get() = R.drawable.news_icon_scenes_network_speed_w

    /**
     * id 2 and scenesPosition 15 are set separately and do not follow each other.
     */
    override fun createScenes() = PopupScenesData(
        id = 2,
        scenesImeType = "wifi_connect",
        title = "wifi连接",
        description = "",
        action = "保护",
        resultTitle = "wifi已连接!",
        landingTitle = "为您开启网络保护模式",
        complete = "上网加速成功！",
        ""
    ).apply { scenesPosition = 15 }
}
