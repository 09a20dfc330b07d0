/*
 * Describes an app icon by its ApplicationInfo, a path and a file name, set only from inside the
 * class; equals and hashCode both use all three fields, so requests with matching values count as
 * the same key.
 */
package com.dn.vi.app.base.image.appicon

import android.content.pm.ApplicationInfo

class AppIconRequest private constructor() {
    @Transient
    var appInfo: ApplicationInfo? = null
        private set
    @Transient
    var path: String = ""
        private set
    @Transient
    var fileName: String = ""
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null argument gives a null class here, so it returns false; comparing exact classes
        // also rejects subclasses.
        if (other?.javaClass != AppIconRequest::class.java) return false
        val that = other as AppIconRequest
        if (path != that.path) return false
        if (appInfo != that.appInfo) return false
        return fileName == that.fileName
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // A null appInfo adds 0, so two requests without app info can still hash alike.
        result = 31 * result + (appInfo?.hashCode() ?: 0)
        result = 31 * result + fileName.hashCode()
        return result
    }

    override fun toString(): String =
        "AppIcon(p='$path', a=${appInfo?.packageName}, f='$fileName')"
}
