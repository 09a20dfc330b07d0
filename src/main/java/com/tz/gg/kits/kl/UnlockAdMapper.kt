package com.tz.gg.kits.kl

/**
 * The ad position a popup page shows for an ad name of its params. The app's positions are
 * named as the params name them, so a name maps to itself; an empty name maps to none.
 */
object UnlockAdMapper {
    @JvmStatic
    fun mapToUnlockAd(name: String): String? = name.takeIf { it.isNotEmpty() }
}
