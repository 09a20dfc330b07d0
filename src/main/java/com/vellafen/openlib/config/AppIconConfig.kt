/*
 * One switch for the whole process; it starts true and any code may change it at runtime.
 */
package com.vellafen.openlib.config

/**
 * Whether the popups show the app's icon.
 */
object AppIconConfig {
    var isEnabled: Boolean = true
}
