/*
 * Reading appComponent before AppInitializer assigns it throws
 * UninitializedPropertyAccessException.
 */
package com.dn.vi.app.base.app

import com.dn.vi.app.base.di.AppComponent

/**
 * Keeps the app component that AppInitializer builds.
 */
object AppComponentHolder {
    lateinit var appComponent: AppComponent
}
