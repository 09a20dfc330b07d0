/*
 * A lazily made singleton. iconResId reads the application's icon again on each get, so it gives 0
 * when the manifest sets no icon.
 */
package com.libLocalScreen

import com.dn.vi.app.base.app.AppHolder

/**
 * The lock-screen module's settings: the icon its notifications show is the app's own.
 */
class LocalScreenModule private constructor() {

    val iconResId: Int
        get() = AppHolder.getApp().applicationInfo.icon

    companion object {
        val instance: LocalScreenModule by lazy { LocalScreenModule() }
    }
}
