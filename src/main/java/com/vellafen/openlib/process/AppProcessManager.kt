/*
 * Queries the system for this app's foreground state and for other installed apps, and asks the
 * system to kill those apps' background processes. Every method fetches the application context
 * through AppHolder on each call, so nothing is cached between calls. killBackgroundApps builds on
 * getInstalledUserApps and getActivityManager.
 */
package com.vellafen.openlib.process

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.dn.vi.app.base.app.AppHolder

object AppProcessManager {
    fun getActivityManager() = AppHolder.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    fun getInstalledUserApps(): List<PackageInfo>? {
        val packageManager = AppHolder.getApp().packageManager ?: return null
        return packageManager.getInstalledPackages(0).filter {
            // Keeps a package only if it is not a system or updated system app, is not stopped,
            // and is not this app; the !! throws if applicationInfo is missing.
            val flags = it.applicationInfo!!.flags
            ((flags and ApplicationInfo.FLAG_SYSTEM) == 0 && (flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 && (flags and ApplicationInfo.FLAG_STOPPED) == 0) && it.packageName != AppHolder.getApp().packageName
        }
    }

    /**
     * 本函数只提供app本身是否在前台运行
     */
    fun isAppInForeground(): Boolean {
        val app = AppHolder.getApp()
        val am = getActivityManager()
        val appProcesses = am.runningAppProcesses
        if (appProcesses != null) {
            for (appProcess in appProcesses) {
                // Matches by the main process name, so another of this app's processes in the
                // foreground does not count.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName == app.getApplicationInfo().processName
                ) {
                    return true
                }
            }
        }
        return false
    }


    fun killBackgroundApps(): Int {
        try {
            val am = getActivityManager()
            val installedUserApps = getInstalledUserApps()
            installedUserApps?.forEach {
                am.killBackgroundProcesses(it.packageName)
            }
            // Returns the number of packages targeted, or 3 when no list was available; an
            // exception in the loop also ends in 3.
            return installedUserApps?.size ?: 3
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 3
    }
}
