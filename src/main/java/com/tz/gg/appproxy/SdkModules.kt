package com.tz.gg.appproxy

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts the analytics module of the platform host: its SdkAnalyse provider, reached by route
 * (ARouter calls the provider's init when it is first navigated to).
 */
object SdkModules {
    fun init() {
        ARouter.getInstance().build("/platform/analysegdt/gdt").navigation()
    }
}
