/*
 * Gives the same title-colon-url text, such as "A:b", for an ad item.
 */
package com.tz.gg.appproxy.console

import com.tz.gg.appproxy.config2.RemoteConfig

object ProcessInfoFormatter3: (RemoteConfig.AdItem) -> CharSequence {
    override fun invoke(process: RemoteConfig.AdItem): CharSequence {
        return process.title + ":" + process.url
    }
}
