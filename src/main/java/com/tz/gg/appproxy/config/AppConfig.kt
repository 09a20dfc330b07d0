package com.tz.gg.appproxy.config

import com.tz.gg.appproxy.config2.AdConfig
import com.tz.gg.appproxy.config2.DpResponse
import com.tz.gg.appproxy.config2.MessageConfig
import com.tz.gg.appproxy.config2.RemoteConfig
import com.tz.gg.appproxy.config2.TabConfigs
import com.tz.gg.appproxy.config2.ToolConfig

/**
 * The online config's `data`: each part is null when the response leaves it out.
 */
class AppConfig {
    var splashConfig: RemoteConfig? = null
    var messageConfig: AdConfig? = null
    var popupConfig: TabConfigs? = null
    var dialogConfig: DpResponse? = null
    var adConfig: ToolConfig? = null
    var winMessages: List<MessageConfig>? = null
    var params: Map<String, String>? = null

    /** Set when the config was read from the KV cache rather than the api. */
    var fromCache = false

    fun hasAnyConfig(): Boolean {
        return splashConfig != null || messageConfig != null || popupConfig != null ||
            dialogConfig != null || adConfig != null || !winMessages.isNullOrEmpty() || !params.isNullOrEmpty()
    }
}
