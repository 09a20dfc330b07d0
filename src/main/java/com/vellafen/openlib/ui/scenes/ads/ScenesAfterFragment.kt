/*
 * Shows the scene's closing screen, reports its analytics events and hands the fragment back to
 * its callback. When the base class runs onPendingTask, it reports the show event and starts a
 * two-second timer, then fills the title, description and ad slot. The callback can be reached
 * from the timer or from a tap. All reports use the shared ScenesViewModel's reportParams, and a
 * close event is reported whenever the view is destroyed.
 */
package com.vellafen.openlib.ui.scenes.ads

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.BaseBindingFragment
import com.vellafen.api.adcore.AdManager
import com.vellafen.api.ad.model.AdLoadResult
import com.vellafen.api.ad.model.config.AdItem
import com.vellafen.api.ad.model.config.AdStatusCode
import com.vellafen.api.util.Callback2
import com.vellafen.openlib.binding.SceneAfterBaseBinding
import com.vellafen.openlib.process.FragmentUtil
import com.vellafen.openlib.ext.onceClickListener
import com.vellafen.api.log.LogHelper
import com.vellafen.openlib.ui.scenes.ScenesViewModel
import com.vellafen.openlib.ui.scenes.ScenesViewModelFactory
import com.tz.gg.appproxy.EventDispatcher
import app.strings.EncodedStrings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The default callback is the no-arg constructor's, which the system uses to recreate the
// fragment: it just removes the fragment when done.
class ScenesAfterFragment(private val callback: (Fragment, Boolean) -> Unit =
    { f, _ -> FragmentUtil.removeFragment(f.parentFragmentManager, f) }) :
    BaseBindingFragment<SceneAfterBaseBinding>() {

    // Scoped to the activity, so every fragment using this factory in the same activity gets the
    // same ScenesViewModel. Because it is lazy, it is first built in onPendingTask, and
    // requireActivity there throws if the fragment is detached.
    private val viewModel: ScenesViewModel by lazy {
        ViewModelProvider(
            requireActivity(), ScenesViewModelFactory()
        ).get(ScenesViewModel::class.java)
    }

    companion object {
        val TAG: String = EncodedStrings.scenesAfterTag()
    }

    // attachToParent is false because the fragment manager adds the returned view to the
    // container.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SceneAfterBaseBinding.inflate(inflater, container, false)

    /**
     * Reports the show event and closes the scene automatically after two seconds.
     */
    private fun reportShowAndCloseLater() {
        EventDispatcher.report(
            EncodedStrings.scenesAfterShowEvent(),
            viewModel.reportParams
        )
        // After 2000 ms the callback gets (this fragment, true), whether or not the ad has loaded
        // or been tapped.
        viewLifecycleScope.launch {
            delay(2000)
            callback.invoke(this@ScenesAfterFragment, true)
        }
    }

    // This is a Kotlin SAM lambda, not an anonymous object, so this is the fragment and the
    // callback receives it.
    private val clickListener = View.OnClickListener {
        callback.invoke(this, true)
    }

    private fun bindAndShowAd() {

        // Text comes from introConfig, the same config the intro step of the current scene shows.
        val sceneConfig = viewModel.sceneInfo.introConfig
        binding.afterTitleTv.text = sceneConfig.title
        binding.afterDescTv.text = sceneConfig.desc

        (AdManager.getInstanceLazy().value as AdManager).showAdInView(
            EncodedStrings.scenesAfterAdPosition(),
            binding.afterAdLayout, this,
            Callback2<AdLoadResult<AdItem>> {
                // Every ad result is logged through logError, whatever its status.
                LogHelper.INSTANCE.logError(TAG, "${EncodedStrings.scenesAfterAdResultLabel()} it:$it", null)
                // Only SHOW_SUCCESS and CLICK raise events; every other status is ignored.
                when (it.adStatus) {
                    AdStatusCode.SHOW_SUCCESS -> {
                        EventDispatcher.report(
                            EncodedStrings.scenesAfterAdShowEvent(), viewModel.reportParams
                        )
                    }
                    AdStatusCode.CLICK -> {
                        EventDispatcher.report(
                            EncodedStrings.scenesAfterAdClickEvent(), viewModel.reportParams
                        )
                    }
                    else -> {
                    }
                }
            }
        )

        // The root and the close icon share one listener, so tapping anywhere on the screen closes
        // it.
        binding.rootLayout.onceClickListener(clickListener)
        binding.afterCloseIv.onceClickListener(clickListener)
    }

    // Reported on every view teardown, whether the timer, a tap or the system removed the
    // fragment.
    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.report(
            EncodedStrings.scenesAfterCloseEvent(),
            viewModel.reportParams
        )
    }

    /**
     * reportShowAndCloseLater runs first, so the show event is reported before the ad is requested.
     */
    override fun onPendingTask() {
        super.onPendingTask()
        reportShowAndCloseLater()
        bindAndShowAd()
    }
}
