/*
 * Formats an ad item as its title and url joined by a colon, so title "A" and url "b" give "A:b".
 */
package com.tz.gg.appproxy.console

import com.tz.gg.appproxy.config2.RemoteConfig

object ProcessInfoFormatter1: (RemoteConfig.AdItem) -> CharSequence {
    override fun invoke(process: RemoteConfig.AdItem): CharSequence {
        return process.title + ":" + process.url
    }
}
