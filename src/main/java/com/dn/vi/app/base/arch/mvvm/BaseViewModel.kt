package com.dn.vi.app.base.arch.mvvm

import androidx.lifecycle.ViewModel

/**
 * The base of the app's view models.
 */
open class BaseViewModel : ViewModel()
