/*
 * A second shared (Int) -> Unit that discards its argument unchanged.
 */
package com.tz.gg.appproxy.console

object IgnoreIntLambda2 : (Int) -> Unit {
    override fun invoke(value: Int) {
        ignore(value)
    }

    fun ignore(value: Int) {
    }
}
