/*
 * A shared (Int) -> Unit that takes a value and does nothing with it.
 */
package com.tz.gg.appproxy.console

object IgnoreIntLambda: (Int) -> Unit {
    override fun invoke(value: Int) {
        ignore(value)
    }

    fun ignore(value: Int) {
    }
}
