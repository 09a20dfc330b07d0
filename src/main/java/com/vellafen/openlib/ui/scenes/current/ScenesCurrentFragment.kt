/*
 * Plays the scene's three Lottie steps in order (outro, frame, then intro) and then calls the
 * callback with true. Each step writes its own title and description into the shared text views.
 * It plays a frame range on the single lottieView, and a listener on that view calls its
 * completion lambda when the animation ends. startSteps turns each lambda into a StepRunner step
 * whose continuation resumes when that lambda fires, and the runner's onFinished then hands the
 * fragment to the callback. Only the outro step loads the animation file, so the later steps
 * replay ranges of that composition. The close button calls the callback straight away, apart from
 * the runner.
 */
package com.vellafen.openlib.ui.scenes.current

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.base.app.BaseBindingFragment
import com.dn.vi.app.base.app.t.ContStepKt.resumedContStep
import com.dn.vi.app.base.helper.StepRunner
import com.vellafen.openlib.binding.SceneCurrentBaseBinding
import com.vellafen.openlib.process.FragmentUtil
import com.vellafen.openlib.ext.onceClickLambda
import com.vellafen.openlib.ui.scenes.ScenesViewModel
import com.vellafen.openlib.ui.scenes.ScenesViewModelFactory
import com.tz.gg.appproxy.EventDispatcher
import app.strings.EncodedStrings
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

/**
 * 封装所有的动画处理
 *
 * The default callback is the no-arg constructor's, which the system uses to recreate the
 * fragment: it just removes the fragment when done.
 */
class ScenesCurrentFragment(private val callback: (Fragment, Boolean) -> Unit =
    { f, _ -> FragmentUtil.removeFragment(f.parentFragmentManager, f) }) :
    BaseBindingFragment<SceneCurrentBaseBinding>() {

    // Shared with other scene fragments in the same activity. It is built lazily on first use in
    // onPendingTask.
    private val viewModel: ScenesViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ScenesViewModelFactory()
        )
            .get(ScenesViewModel::class.java)
    }

    companion object {
        private val TAG: String = EncodedStrings.scenesCurrentTag()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SceneCurrentBaseBinding.inflate(inflater, container, false)

    // Stops whatever is playing and limits playback to introFrames[0]..introFrames[1]. For
    // example, [30, 90] plays frames 30 to 90 of the composition loaded by playOutroAnim. A null
    // list, or one with fewer than two entries, completes at once with true.
    private fun playIntroAnim(callback: (Boolean) -> Unit) {
        val sceneConfig = viewModel.sceneInfo.introConfig
        binding.currentTitleTv.text = sceneConfig.title
        binding.currentDescTv.text = sceneConfig.desc
        binding.lottieView.apply {
            cancelAnimation()
            val introframes = viewModel.sceneInfo.anim.introFrames
            if (introframes != null&&introframes.size>1) {
                setMinAndMaxFrame(
                    introframes.get(0), introframes.get(1)
                )
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Removes every listener on the view, not just this one, so the next
                        // step's listener is not joined by a stale one and each step completes
                        // once.
                        removeAllAnimatorListeners()
                        callback.invoke(true)
                    }
                })
                playAnimation()
            }else{
                callback.invoke(true)
            }
        }
    }


    /**
     *  播放退出动画
     */
    private fun playOutroAnim(callback: (Boolean) -> Unit) {

        val sceneConfig = viewModel.sceneInfo.outroConfig
        binding.currentTitleTv.text = sceneConfig.title
        binding.currentDescTv.text = sceneConfig.desc
        binding.lottieView.apply {
            // Plays forward once at normal speed, because repeatCount is 0.
            speed = 1f
            repeatCount = 0
            repeatMode = ValueAnimator.REVERSE
            // This is the only step that sets the image folder and animation file. It also skips
            // cancelAnimation, because setting a new composition replaces what was loaded.
            val animation = viewModel.sceneInfo.anim
            setImageAssetsFolder(animation.imageFolder)
            setAnimation(animation.animationFile)
            val outroframes = animation.outroFrames
            // If outroFrames is missing or has fewer than two entries, nothing is played and the
            // step completes immediately.
            if (outroframes != null&&outroframes.size>1) {

                setMinAndMaxFrame(
                    outroframes.get(0), outroframes.get(1)
                )
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        removeAllAnimatorListeners()
                        callback.invoke(true)
                    }
                })
                playAnimation()
            }else{
                callback.invoke(true)
            }
        }
    }

    // Works like playIntroAnim, but takes its text from frameConfig and its range from
    // frameFrames, on the same composition.
    private fun playFrameAnim(callback: (Boolean) -> Unit) {
        val sceneConfig = viewModel.sceneInfo.frameConfig
        binding.currentTitleTv.text = sceneConfig.title
        binding.currentDescTv.text = sceneConfig.desc
        binding.lottieView.apply {
            cancelAnimation()
            val frameframes = viewModel.sceneInfo.anim.frameFrames
            if (frameframes != null&&frameframes.size>1) {
                setMinAndMaxFrame(
                    frameframes.get(0), frameframes.get(1)
                )
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        removeAllAnimatorListeners()
                        callback.invoke(true)
                    }
                })
                playAnimation()
            }else{
                callback.invoke(true)
            }
        }
    }

    /**
     * Runs the outro, frame and intro animations one after another.
     */
    private fun startSteps() {
        EventDispatcher.report(
            EncodedStrings.scenesCurrentShowEvent(),
            viewModel.reportParams
        )
        // onFinished must be set before the steps run, because it is the only path from this
        // sequence to the callback.
        val runner = StepRunner.newRunner()
        runner.onFinished = Runnable {
            callback.invoke(this@ScenesCurrentFragment, true)
        }
        runner.setup(runner.options())
        // Steps are added in this order, outro, frame, intro, matching the play order described
        // above. Each one suspends until its animation lambda resumes it with true.
        resumedContStep(this, runner) { continuation ->
            playOutroAnim({
                continuation.resume(it)
            })
        }
        resumedContStep(this, runner) { continuation ->
            playFrameAnim({
                continuation.resume(it)
            })
        }
        resumedContStep(this, runner) { continuation ->
            playIntroAnim({
                continuation.resume(it)
            })
        }
        // Uses the fragment's lifecycleScope, not the view's, so the sequence is tied to the
        // fragment's lifetime.
        lifecycleScope.launch {
            runner.runSteps()
        }
    }

    private fun bindCloseButton() {
        // Closing here calls the callback directly and does not wait for the animation steps.
        binding.currentCloseIv.onceClickLambda {
            callback.invoke(this@ScenesCurrentFragment, true)
        }
        // Whether the close icon shows depends only on sceneInfo.closeVisible. The click handler
        // is bound either way.
        if (viewModel.sceneInfo.closeVisible) {
            binding.currentCloseIv.visibility = View.VISIBLE
        } else {
            binding.currentCloseIv.visibility = View.GONE
        }
    }

    // Reports close on every view teardown, whichever path removed the fragment.
    override fun onDestroyView() {
        super.onDestroyView()
        EventDispatcher.report(
            EncodedStrings.scenesCurrentCloseEvent(),
            viewModel.reportParams
        )
    }

    // The animations start before the close button is bound and its visibility is set.
    override fun onPendingTask() {
        super.onPendingTask()
        startSteps()
        bindCloseButton()
    }

}
