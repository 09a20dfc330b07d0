/*
 * Handles feed item clicks by opening the feed in a dialog, and holds a back-press callback for
 * returning from an embedded web fragment. On back press, if a stored fragment exists, the
 * fragment tagged feedTag is removed with a right slide and the stored fragment is shown again
 * with a fade. Otherwise the host activity is exited. removeWebFragment disables the callback and
 * turns swipe-back on again.
 */
package com.tz.gg.zz.lock.charge

import android.view.Gravity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.transition.Slide
import androidx.transition.Fade
import com.dn.vi.app.base.app.BaseActivity2
import com.tz.gg.newsfeed.Feed
import com.tz.gg.newsfeed.FeedItemClickListener
import com.tz.gg.zz.nfs.dialog.FeedDialogHelper
import kotlinx.coroutines.launch
import swipe.back.lib.app.gesture.SwipeGestureHost

class InplaceFeedOpener(lifecycleOwner: LifecycleOwner, private val activity: BaseActivity2) : FeedItemClickListener {

    /**
     * When non-null, back press shows this fragment again; when null, back press exits the
     * activity instead.
     */
    private var fragment: Fragment? = null

    private val feedTag = "webEmbed"

    /**
     * Starts enabled because OnBackPressedCallback(true) is passed; removeWebFragment turns it
     * off.
     */
    private val backCallback = RemoveWebOnBackPress()

    private fun setSwipeEnabled(enable: Boolean) {
        // Only hosts implementing SwipeGestureHost are touched; a null swipe layout is skipped by
        // the safe call.
        if (activity is SwipeGestureHost) {
            activity.swipeGestureLayout?.setSwipeGestureEnable(enable)
        }
    }

    fun removeWebFragment() {
        backCallback.isEnabled = false
        setSwipeEnabled( true )
    }

    override fun onItemClick(feed: Feed, view: View?) {
        FeedDialogHelper.INSTANCE.showFeedDialog(activity, feed)
    }

    private inner class RemoveWebOnBackPress : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Runs before either branch, so the callback is disabled and swipe-back restored
            // whichever path follows.
            removeWebFragment()
            val it = fragment
            if (it != null) {
                val fragmentManager = activity.supportFragmentManager
                // If no fragment carries this tag, the transaction only shows the stored fragment.
                val f = fragmentManager.findFragmentByTag(feedTag)
                val transaction = fragmentManager.beginTransaction()
                if (f != null) {
                    f.exitTransition = Slide(Gravity.RIGHT)
                    transaction.remove(f)
                }
                it.enterTransition = Fade()
                transaction.show( it )
                transaction.commit()
            } else {
                // exit() runs from a coroutine in the activity's lifecycleScope.
                activity.lifecycleScope.launch {
                    activity.exit()
                }
            }
        }
    }
}
