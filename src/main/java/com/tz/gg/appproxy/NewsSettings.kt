package com.tz.gg.appproxy

import com.tencent.mmkv.MMKV

/**
 * The news settings: whether the news SDK may personalise its feed (stored as
 * "news:personalized", on until set off).
 */
object NewsSettings {

    @JvmField
    val settings = this

    val isEnabled: Boolean
        get() = MMKV.defaultMMKV().decodeBool("news:personalized", true)
}
