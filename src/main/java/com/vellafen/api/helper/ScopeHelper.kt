/*
 * Runs suspend blocks on a shared, lazily created main-thread scope, printing and swallowing
 * anything they throw.
 */
package com.vellafen.api.helper

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object ScopeHelper {
    private val scope by lazy {
        MainScope()
    }

    fun <T> launch(block: suspend () -> T) = scope.launch {
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
