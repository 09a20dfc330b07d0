package com.vellafen.openlib.manager

/**
 * The battery's level in percent and whether it charges.
 */
data class BatteryState(val level: Int, val charging: Boolean)
