/*
 * Wraps a single add or remove in a transaction committed with commitAllowingStateLoss, so a call
 * made after the host saved its state does not throw, though the change can be lost if that state
 * is restored. The commit is asynchronous, so the fragment is not yet attached or removed when
 * these functions return.
 */
package com.vellafen.openlib.process

import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds and removes child fragments without waiting for the host's saved state.
 */
object FragmentUtil {

    fun showFragment(fm: FragmentManager, fragment: Fragment, containerId: Int) {
        fm.beginTransaction().add(containerId, fragment).commitAllowingStateLoss()
    }

    fun showFragmentWithAnim(
        fm: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        @AnimRes enterAnim: Int,
        @AnimRes exitAnim: Int
    ) {
        fm.beginTransaction()
            .setCustomAnimations(enterAnim, exitAnim)
            .add(containerId, fragment)
            .commitAllowingStateLoss()
    }

    fun removeFragment(fm: FragmentManager, fragment: Fragment) {
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
