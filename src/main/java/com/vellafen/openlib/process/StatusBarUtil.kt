/*
 * Works only on the window it is given, so each activity calls it on its own window.
 */
package com.vellafen.openlib.process

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Lays a page out under a transparent status bar, with the system bars hidden until a swipe.
 */
object StatusBarUtil {

    @JvmStatic
    fun setImmersiveMode(window: Window) {
        // Without this flag the window ignores statusBarColor.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // LAYOUT_STABLE and LAYOUT_FULLSCREEN lay content under the status bar, FULLSCREEN hides
        // that bar, and IMMERSIVE_STICKY lets a swipe show it briefly before it hides again.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}
