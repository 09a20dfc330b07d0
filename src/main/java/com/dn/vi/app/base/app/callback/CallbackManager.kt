/*
 * Keeps app callbacks in one lazily built instance and calls them in two passes, each ordered by
 * descending priority.
 */
package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * Runs the application callbacks, highest priority first: attachContext on init, onAppCreate on
 * initProcess.
 */
class CallbackManager private constructor() {
    private val callbacks = mutableListOf<IAppCallback>()

    /**
     * Sorts a copy, so the stored list keeps its order; the sort is stable, so priorities 1, 5a,
     * 5b run as 5a, 5b, 1.
     */
    private fun sorted() = callbacks.sortedByDescending { it.priority }

    fun init(app: Application, context: Context) {
        sorted().forEach { it.attachContext(app, context) }
    }

    fun initProcess(app: Application) {
        sorted().forEach { it.onAppCreate(app) }
    }

    companion object {
        val instance: CallbackManager by lazy { CallbackManager() }
    }
}
