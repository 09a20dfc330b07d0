/*
 * Both LiveData start without a value, so observers receive nothing and getValue returns null
 * until a text is set.
 */
package com.vellafen.openlib.ui.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The welcome texts that the permission dialog binds.
 */
class WelcomeViewModel : ViewModel() {
    val primaryText = MutableLiveData<CharSequence>()
    val secondaryText = MutableLiveData<CharSequence>()
}
