/*
 * init reads DeviceMetrics' screen width, screen height and toolbar height and discards the
 * values. The reads themselves are the point, so init should run before other code needs those
 * figures.
 */
package com.dn.vi.app.cm.device

import android.content.Context
import com.dn.vi.app.base.app.DeviceMetrics

/**
 * Reads the device's screen figures once, at start, so later reads of DeviceMetrics are cached.
 */
object DeviceHelper {

    @JvmStatic
    fun init(context: Context) {
        DeviceMetrics.instance.screenWidth
        DeviceMetrics.instance.screenHeight
        DeviceMetrics.instance.toolbarHeight
    }
}
