/*
 * Shows an ad page after cleaning and reports enter, ad show, ad click and exit events tagged with
 * the scene's source. It closes on a tap or after a configured delay. Scene data comes from a
 * CleanViewModel scoped to the activity, so the same instance is shared by all fragments of that
 * activity. Every close path only calls the callback from setCloseCallback with true, and the host
 * decides what happens next.
 */
package com.vellafen.openlib.ui.scenes.clean.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.BaseBindingFragment
import com.vellafen.api.adcore.AdManager
import com.vellafen.api.ad.model.config.AdStatusCode
import com.vellafen.openlib.binding.OpenFragmentCleanAfterBinding
import com.vellafen.openlib.model.Callback2 as ResultCallback
import com.vellafen.openlib.ext.ViewClickKt.onceClickListener
import com.vellafen.api.log.LogHelper
import com.vellafen.openlib.ui.scenes.clean.CleanViewModel
import com.vellafen.openlib.ui.scenes.clean.CleanViewModelFactory
import com.tz.gg.appproxy.EventDispatcher
import app.strings.EncodedStrings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 清理完成后的广告展示页面
 */
class CleanAfterFragment : BaseBindingFragment<OpenFragmentCleanAfterBinding>() {
    /**
     * The host sets this before the view appears; while it is null, taps and the timer do nothing.
     */
    private var closeCallback: ResultCallback<Boolean>? = null
    /**
     * Built with requireActivity(), so the first access must happen while the fragment is
     * attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), CleanViewModelFactory()).get(CleanViewModel::class.java)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OpenFragmentCleanAfterBinding {
        return OpenFragmentCleanAfterBinding.inflate(inflater, container, false)
    }

    fun getCloseCallback(): ResultCallback<Boolean>? {
        return closeCallback
    }

    fun setCloseCallback(closeCallback: ResultCallback<Boolean>?) {
        this.closeCallback = closeCallback
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Runs whenever the view is destroyed, including on configuration changes, not only when
        // the user closes the page.
        EventDispatcher.report(
            EncodedStrings.instance.cleanAfterExitEvent(),
            viewModel.sceneConfig.source
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackEntry()
        setupAds()
    }


    private fun trackEntry() {
        EventDispatcher.report(
            EncodedStrings.instance.cleanAfterEnterEvent(),
            viewModel.sceneConfig.source
        )
        binding.viewModel = viewModel.sceneConfig.displayInfo
    }

    private fun setupAds() {
        val positionId = EncodedStrings.instance.cleanAfterAdPosition()
        (AdManager.getInstanceLazy().value as AdManager).showAdInView(
            positionId,
            binding.cleanAfterAdLayout,
            this@CleanAfterFragment
        ) { result ->
            LogHelper.INSTANCE.logError(TAG, EncodedStrings.instance.adResultLabel() + ":$result", null)
            // Only show and click results are reported; every other status is just logged above.
            when (result.adStatus) {
                AdStatusCode.SHOW_SUCCESS -> EventDispatcher.report(
                    EncodedStrings.instance.cleanAfterAdShowEvent(),
                    viewModel.sceneConfig.source
                )
                AdStatusCode.CLICK -> EventDispatcher.report(
                    EncodedStrings.instance.cleanAfterAdClickEvent(),
                    viewModel.sceneConfig.source
                )
                else -> {}
            }
        }
        onceClickListener(binding.rootLayout, closeClickListener)
        onceClickListener(binding.cleanAfterCloseIv, closeClickListener)
        startDelay()
    }


    private fun startDelay() {
        //配置了秒数时，到时自动关闭
        if (viewModel.sceneConfig.autoCloseSeconds > 0) {
            // Tied to the view lifecycle, so leaving early cancels the pending close; for example,
            // autoCloseSeconds 5 waits 5000 ms.
            viewLifecycleScope.launch {
                delay((viewModel.sceneConfig.autoCloseSeconds * 1000L))
                closeCallback?.onResult(true)
            }
        }
    }


    /**
     * Initialized when the fragment is constructed, so it already exists when setupAds uses it
     * even though it is declared later.
     */
    private val closeClickListener = View.OnClickListener {
        closeCallback?.onResult(true)
    }

    companion object {
        private val TAG = EncodedStrings.instance.cleanAfterTag()
    }

}
