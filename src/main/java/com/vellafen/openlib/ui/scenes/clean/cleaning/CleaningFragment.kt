package com.vellafen.openlib.ui.scenes.clean.cleaning

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.BaseBindingFragment
import com.dn.vi.app.base.app.t.ContStepKt.resumedContStep
import com.dn.vi.app.base.helper.StepRunner
import com.vellafen.openlib.binding.OpenFragmentCleaningBinding
import com.vellafen.openlib.model.Callback2
import com.vellafen.openlib.ext.onceClickLambda
import com.vellafen.openlib.ui.scenes.clean.CleanViewModel
import com.vellafen.openlib.ui.scenes.clean.CleanViewModelFactory
import com.tz.gg.appproxy.EventDispatcher
import app.strings.EncodedStrings
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

/**
 * Shows the cleaning screen: one Lottie segment plays, then the view model's clean() runs, then a
 * second segment plays, and the outcome goes out through callback.
 */
internal class CleaningFragment : BaseBindingFragment<OpenFragmentCleaningBinding>() {
    /**
     * Scoped to the hosting activity, so any other caller asking that activity for CleanViewModel
     * gets this same instance and its clean data; requireActivity means the first access must
     * happen while the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            CleanViewModelFactory()
        )[CleanViewModel::class.java]
    }
    /**
     * Gets false from a failed runner step or a close tap and true when the runner finishes; while
     * null, these outcomes are dropped.
     */
    var callback: Callback2<Boolean>? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OpenFragmentCleaningBinding {
        return OpenFragmentCleaningBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAnimation()
        updateCloseButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view destruction, so a recreated view reports this event again, just as
        // setupAnimation reports its enter event again.
        EventDispatcher.report(EncodedStrings.show_cleaning(), viewModel.getCleanData().getEventParam())
    }

    /**
     * Plays frames 80 to 144 once after showing the finish texts, and always reports true when it
     * ends.
     */
    private fun playForwardAnim(callback: (Boolean) -> Unit) {
        val res = viewModel.getCleanData().getFinishConfig()
        binding.cleaningTitleTv.setText(res.getTitle())
        binding.cleaningDescTv.setText(res.getDesc())

        with(binding.animationView) {
            cancelAnimation()
            setMinFrame(80)
            setMaxFrame(144)
            speed = 1.0F
            repeatCount = 0
            repeatMode = ValueAnimator.REVERSE

            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Both segments add listeners to the same view, so clearing them here stops a
                    // later segment's end from firing this callback again.
                    binding.animationView.removeAllAnimatorListeners()
                    callback(true)
                }
            })
            playAnimation()
        }
    }

    /**
     * Plays frames 0 to 80 with the cleaning texts, then passes the result of viewModel.clean() to
     * callback.
     */
    private fun playReverseAnim(callback: (Boolean) -> Unit) {
        val res = viewModel.getCleanData().getCleaningConfig()
        binding.cleaningTitleTv.setText(res.getTitle())
        binding.cleaningDescTv.setText(res.getDesc())

        with(binding.animationView) {
            cancelAnimation()
            setMinFrame(0)
            setMaxFrame(80)
            speed = 1.0f
            repeatCount = 0
            repeatMode = ValueAnimator.REVERSE

            addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.animationView.removeAllAnimatorListeners()
                    // The coroutine is tied to the fragment's lifecycle, so if that ends before
                    // clean() returns, callback is never called.
                    lifecycleScope.launch {
                        val isSuccess = viewModel.clean()
                        callback(isSuccess)
                    }
                }
            })
            playAnimation()
        }
    }

    private fun setupAnimation() {
        EventDispatcher.report(EncodedStrings.enter_cleaning(), viewModel.getCleanData().getEventParam())
        with(binding.animationView) {
            setImageAssetsFolder("open/lottieFiles/clean/images")
            setAnimation("open/lottieFiles/clean/data.json")
        }
        // Both steps are added to the runner before start() below; onFailed and onFinished turn
        // the runner's outcome into a callback result.
        val runner = StepRunner.create()
        runner.onFailed {
            callback?.onResult(false)
        }
        runner.onFinished {
            callback?.onResult(true)
        }
        // 播放动画
        resumedContStep(this, runner) { cont ->
            playReverseAnim { isSuccess ->
                cont.resume(isSuccess)
            }
        }
        // Added after the cleaning step, so the finish segment is the second step in the runner.
        resumedContStep(this, runner) { cont ->
            playForwardAnim { isSuccess ->
                cont.resume(isSuccess)
            }
        }
        // The runner is started inside lifecycleScope, so it is cancelled together with the
        // fragment's lifecycle.
        lifecycleScope.launch {
            runner.start()
        }
    }

    private fun updateCloseButton() {
        // When closing is enabled, a tap reports false through callback at any point, even while
        // the animation or clean() is still running.
        if (viewModel.getCleanData().isCloseEnabled()) {
            with(binding.cleaningCloseIv) {
                visibility = View.VISIBLE
                onceClickLambda {
                    callback?.onResult(false)
                }
            }
        } else {
            binding.cleaningCloseIv.visibility = View.GONE
        }
    }
}
