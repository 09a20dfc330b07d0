/*
 * Formats an ad item as one line with its title, URL and close value, and appends its path
 * segments joined by slashes when the path is non-empty.
 */
package com.tz.gg.appproxy.console

import com.tz.gg.appproxy.config2.RemoteConfig

object ConsoleItemDescriber : (RemoteConfig.AdItem) -> CharSequence {
    override fun invoke(s: RemoteConfig.AdItem): CharSequence {
        val path = s.path
        return if (path.isNullOrEmpty()) {
            "${s.title}:${s.url}[cl:${s.close}]"
        } else {
            val joined = path.joinToString("/") {
                it
            }
            "${s.title}:${s.url}[cl:${s.close}]@(${joined})"
        }
    }
}
