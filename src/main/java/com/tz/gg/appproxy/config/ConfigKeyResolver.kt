package com.tz.gg.appproxy.config

/**
 * Gives the JSON name of a config field's ConfigKey: the key as written, or null for a blank one.
 */
object ConfigKeyResolver {
    fun resolve(key: String): String? {
        return key.ifBlank { null }
    }
}
