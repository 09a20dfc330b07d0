/*
 * Runs a popup sequence of up to four stages in a fixed order: an animation page, an ad before the
 * result, a result page, and an ad after it. When setup fails or the sequence finishes, the
 * hosting activity closes. Parameters come in through fragment arguments and initialize an
 * activity-scoped view model. That view model decides which stages apply and supplies the extras
 * sent with every reported event. Each stage is a step on one StepRunner and ends only when its
 * child fragment or ad callback resumes it.
 */
package app.popup.scenes2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.count.limit.popup.params.PopupParams
import app.news.scenes.anim.ScenesAnimFragment
import app.scenes.mapping.event.PopupResultFragment
import app.strings.EncodedStrings
import com.dn.vi.app.base.app.BaseBindingFragment
import com.dn.vi.app.base.app.t.ContStepKt.resumedContStep
import com.dn.vi.app.base.helper.StepRunner
import com.vellafen.api.util.BiCallback
import com.vellafen.openlib.process.FragmentUtil
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.newsfeed.R
import com.tz.gg.zz.lock.LockLog
import com.tz.gg.zz.nfs.bindings.NewsFragmentScenesBinding
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class PopupScenesFragment : BaseBindingFragment<NewsFragmentScenesBinding>() {

    /**
     * Scoped to the activity rather than this fragment, so it needs an attached activity on first
     * use.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    private fun finishActivity() {
        activity?.finish()
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NewsFragmentScenesBinding {
        return NewsFragmentScenesBinding.inflate(inflater, container, false)
    }


    override fun initData() {
        // The value is null when the fragment was built without newInstance. In that case
        // viewModel.init decides whether the popup can run at all.
        val param = arguments?.getParcelable<PopupParams>(PARAM_KEY)
        LockLog.INSTANCE.unlockLogger.error("PopupScenesFragment initLayout: param:" + param)

        if (!viewModel.init(param)) {
            finishActivity()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Reported on every view teardown, with the same extras as the shown event.
        EventDispatcher.report(
            EncodedStrings.instance.scenesClosedEvent(),
            viewModel.extras
        )
    }

    override fun onPendingTask() {
        super.onPendingTask()

        EventDispatcher.report(
            EncodedStrings.instance.scenesShownEvent(),
            viewModel.extras)

        val scope = lifecycleScope
        // When the runner finishes its steps, the activity is closed, so nothing remains on screen
        // after the last stage.
        val stepRunner = StepRunner.runner()
            .also {
                it.setFinishedAction {
                    LockLog.INSTANCE.unlockLogger.error("PopupScenesFragment onFirstVisible: finishedAction")
                    finishActivity()
                }
                it.start(it.firstStep())
            }

        // Each block below adds one stage, in order, and it is the continuation for that stage.
        // Resuming with true skips the stage without showing anything.
        resumedContStep(this, stepRunner) {
            LockLog.INSTANCE.unlockLogger.error("PopupScenesFragment resumedContStep: 显示动画页")
            // The before-result ad starts loading here, before the skip check, so loading begins
            // even when the animation stage is skipped.
            viewModel.loadLdyBeforeAd()

            if (!viewModel.hasFinishAdName()) {
                it.resume(true)
                return@resumedContStep
            }

            EventDispatcher.report(EncodedStrings.instance.animPageEvent(), viewModel.extras)

            val sfg = ScenesAnimFragment.create(BiCallback { fragment, result ->
                FragmentUtil.removeFragment(childFragmentManager, fragment)
                it.resume(result)
            })

            // Bottom gravity matches the bottom slide-in and slide-out animations used just below.
            binding.containerLayout.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            FragmentUtil.showFragmentWithAnim(
                childFragmentManager,
                sfg,
                binding.containerLayout.id,
                enterAnim = R.anim.news_fragment_bottom_in,
                exitAnim = R.anim.news_fragment_bottom_out
            )
        }

        resumedContStep(this, stepRunner) {
            LockLog.INSTANCE.unlockLogger.error("PopupScenesFragment onFirstVisible: sd  before")
            if (!viewModel.hasBeforeAdName()) {
                it.resume(true)
                return@resumedContStep
            }

            EventDispatcher.report(EncodedStrings.instance.beforeAdEvent(), viewModel.extras)

            // This stage waits until the view model's callback delivers a result.
            viewModel.showLdyBefore(
                requireActivity(),
                childFragmentManager
            ) { result ->
                it.resume(result)
            }
        }

        resumedContStep(this, stepRunner) {
            LockLog.INSTANCE.unlockLogger.error("PopupScenesFragment onFirstVisible: show result")
            // The after-result ad loads here, whether or not the result page is shown.
            viewModel.loadLdyAfterAd()

            if (!viewModel.hasReadyAdName()) {
                it.resume(true)
                return@resumedContStep
            }

            EventDispatcher.report(EncodedStrings.instance.resultPageEvent(), viewModel.extras)

            val prfg =
                PopupResultFragment.newInstance(BiCallback { fragment, result ->
                    FragmentUtil.removeFragment(childFragmentManager, fragment)
                    it.resume(result)
                })

            // The container is centred, because the result page is shown without the slide
            // animations.
            binding.containerLayout.gravity = Gravity.CENTER
            FragmentUtil.showFragment(
                childFragmentManager,
                prfg,
                binding.containerLayout.id
            )
        }

        resumedContStep(this, stepRunner) {
            LockLog.INSTANCE.unlockLogger.error("PopupScenesFragment onFirstVisible: ---->")
            if (!viewModel.hasAfterAdName()) {
                it.resume(true)
                return@resumedContStep
            }

            EventDispatcher.report(EncodedStrings.instance.afterAdEvent(), viewModel.extras)

            viewModel.showAfterAd(
                requireActivity(),
                childFragmentManager
            ) { result ->
                it.resume(result)
            }
        }

        // The steps run in lifecycleScope, so they are cancelled when the fragment's lifecycle is
        // destroyed.
        scope.launch {
            stepRunner.runSteps()
        }
    }


    companion object {

        private const val PARAM_KEY = "scenes_param"

        /**
         * The param is stored under PARAM_KEY, the same key initData reads it back from.
         */
        fun newInstance(param: PopupParams): PopupScenesFragment {
            val bd = Bundle()
            bd.putParcelable(PARAM_KEY, param)
            val psr = PopupScenesFragment()
            psr.arguments = bd
            return psr
        }
    }


}
