/*
 * clean takes a cutoff of 15 days before now and deletes the plain files in the folder last
 * modified before it, keeping subfolders. A missing or unreadable folder makes listFiles return
 * null, and nothing happens.
 */
package com.dn.vi.app.cm.xlog

import android.content.Context
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Deletes the log files older than the xlog retention (15 days) from the log folder, by default
 * `<external cache>/logs` where XlogInitializer writes them.
 */
class LogCleaner {

    fun clean(context: Context, logDir: File?) {
        val dir = logDir ?: File(context.externalCacheDir, "logs")
        val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(15)
        dir.listFiles()?.filter { it.isFile && it.lastModified() < oldest }?.forEach { it.delete() }
    }
}
