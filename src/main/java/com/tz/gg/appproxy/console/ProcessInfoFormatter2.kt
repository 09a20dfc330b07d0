/*
 * Joins an ad item's title and url with a colon, for example "A:b".
 */
package com.tz.gg.appproxy.console

import com.tz.gg.appproxy.config2.RemoteConfig

object ProcessInfoFormatter2: (RemoteConfig.AdItem) -> CharSequence {
    override fun invoke(process: RemoteConfig.AdItem): CharSequence {
        return process.title + ":" + process.url
    }
}
