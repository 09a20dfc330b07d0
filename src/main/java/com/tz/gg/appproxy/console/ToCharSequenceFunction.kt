/*
 * A shared (String) -> CharSequence that hands back the given string itself, since String already
 * is a CharSequence.
 */
package com.tz.gg.appproxy.console

object ToCharSequenceFunction: (String) -> CharSequence {
    override fun invoke(value: String): CharSequence {
        return toCharSequence(value)
    }

    fun toCharSequence(value: String): CharSequence {
        return value
    }
}
