/*
 * Runs a popup scene as a three-stage animated sequence driven by a PopupScenesViewModel shared
 * across the activity. When the pending task fires, a StepRunner is given three continuation steps
 * in this order: the ready scene, the optimize scene and the finish scene. Each step asks the view
 * model whether its scene should show, and it resumes when the callback handed to the view model
 * is invoked. The view model's progress image, item list and status text are observed and pushed
 * into the binding. Both the close button and the runner's finished action report true to the
 * BiCallback supplied through create.
 */
package app.news.scenes.anim

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.dn.vi.app.base.app.BaseBindingFragment
import com.dn.vi.app.base.app.t.ContStepKt.resumedContStep
import com.dn.vi.app.base.helper.StepRunner
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.util.BiCallback
import com.vellafen.api.util.Callback2
import com.vellafen.openlib.ext.onceClickLambda
import com.tz.gg.appproxy.EventDispatcher
import com.tz.gg.zz.lock.LockLog
import com.tz.gg.zz.nfs.bindings.NewsFragmentScenesAnimBinding
import app.popup.model.PopupScenesDesc
import app.popup.model.PopupScenesTask
import app.popup.model.PopupScenesTitle
import app.popup.scenes2.PopupScenesViewModel
import app.scenes.adapter.DescItemBinder
import app.scenes.adapter.TaskItemBinder
import app.scenes.adapter.TitleItemBinder
import app.strings.EncodedStrings
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class ScenesAnimFragment : BaseBindingFragment<NewsFragmentScenesAnimBinding>() {
    /**
     * The view model is scoped to the activity, so this fragment shares it with any other code in
     * that activity that asks for PopupScenesViewModel. It is resolved on first access, which
     * requires the fragment to be attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(PopupScenesViewModel::class.java)
    }

    /**
     * Loops the warning animation indefinitely on the state view. toggleFinishAnim loads a
     * different animation into this same view, so starting the finish animation replaces the
     * warning one.
     */
    private fun toggleWarningAnim(start: Boolean) {
        if (start) {
            binding.scenesAnimStateLottie.run {
                visibility = View.VISIBLE
                imageAssetsFolder = "n/l/scenes_warning/images"
                setAnimation("n/l/scenes_warning/data.json")
                repeatCount = LottieDrawable.INFINITE
                repeatMode = ValueAnimator.RESTART
                playAnimation()
            }
        } else {
            binding.scenesAnimStateLottie.run {
                visibility = View.GONE
            }
        }
    }

    /**
     * A repeatCount of 0 plays the button animation once, with no repeats.
     */
    private fun toggleButtonAnim(start: Boolean) {
        if (start) {
            binding.scenesAnimBtnLottie.run {
                visibility = View.VISIBLE
                imageAssetsFolder = "n/l/scenes_btn_finish"
                setAnimation("n/l/scenes_btn_finish/data.json")
                repeatCount = 0
                repeatMode = ValueAnimator.RESTART
                playAnimation()
            }
        } else {
            binding.scenesAnimBtnLottie.run {
                visibility = View.GONE
            }
        }

    }

    private fun toggleFinishAnim(start: Boolean) {
        if (start) {
            binding.scenesAnimStateLottie.run {
                visibility = View.VISIBLE
                imageAssetsFolder = "n/l/scenes_finish/images"
                setAnimation("n/l/scenes_finish/data.json")
                repeatCount = 0
                repeatMode = ValueAnimator.RESTART
                playAnimation()
            }
        } else {
            binding.scenesAnimStateLottie.run {
                visibility = View.GONE
            }
        }

    }

    /**
     * The view model decides whether the finish stage appears. If it does, the loading text is
     * hidden and both the state and button animations start. Otherwise the whole root layout is
     * hidden. The consumer is passed through unchanged so the view model can resume the runner
     * step.
     */
    private fun showFinishScene(consumer: Callback2<Boolean>) {
        val showFinish = viewModel.showFinish(consumer)
        if (showFinish) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.scenesAnimBtnLoadingTv.visibility = View.GONE
            toggleFinishAnim(true)
            toggleButtonAnim(true)
        } else {
            binding.rootLayout.visibility = View.GONE
        }
    }

    /**
     * Follows the same pattern as the finish stage, but asks showReady and only starts the looping
     * warning animation.
     */
    private fun showNormalScene(consumer: Callback2<Boolean>) {
        val showReady = viewModel.showReady(consumer)
        if (showReady) {
            binding.rootLayout.visibility = View.VISIBLE
            toggleWarningAnim(true)
        } else {
            binding.rootLayout.visibility = View.GONE
        }
    }

    /**
     * Follows the same shape as showNormalScene but asks showTask. setAnimation and playAnimation
     * run again, so the warning animation is reloaded rather than continued.
     */
    private fun showOptimizeScene(consumer: Callback2<Boolean>) {
        val showTask = viewModel.showTask(consumer)
        if (showTask) {
            binding.rootLayout.visibility = View.VISIBLE
            toggleWarningAnim(true)
        } else {
            binding.rootLayout.visibility = View.GONE
        }

    }

    /**
     * MultiTypeAdapter picks a binder by the item's class, so every element submitted must be one
     * of these three classes.
     */
    private val adapter by lazy {
        MultiTypeAdapter().apply {
            register(PopupScenesTitle::class, TitleItemBinder())
            register(PopupScenesDesc::class, DescItemBinder())
            register(PopupScenesTask::class, TaskItemBinder())
        }
    }

    /**
     * Does nothing while consumer is null, for example when the fragment was built through its
     * no-argument constructor instead of create.
     */
    private fun notifyConsumer() {
        consumer?.accept(this@ScenesAnimFragment, true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NewsFragmentScenesAnimBinding {
        return NewsFragmentScenesAnimBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        binding.scenesAnimRecycler.layoutManager = LinearLayoutManager(context)
        binding.scenesAnimRecycler.itemAnimator = DefaultItemAnimator()
        // The close button is shown only when the view model's param allows it, and tapping it
        // reports true to the consumer.
        if (viewModel.param.isCloseable()) {
            binding.scenesAnimCloseIv.visibility = View.VISIBLE
            binding.scenesAnimCloseIv.onceClickLambda {
                notifyConsumer()
            }
        } else {
            binding.scenesAnimCloseIv.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The show event is reported each time the view is created, with the view model's extras
        // attached.
        EventDispatcher.report(
            EncodedStrings.instance.scenesShowEvent(),
            viewModel.extras
        )
        viewModel.apply {
            // The observers are bound to viewLifecycleOwner, so they stop after onDestroyView and
            // never write to a stale binding. The progress value goes to setImageResource, so it
            // must be a drawable resource id.
            progress.observe(viewLifecycleOwner, Observer {
                binding.scenesAnimIv.setImageResource(it)
            })
            items.observe(viewLifecycleOwner, Observer {
                submitItems(it)
            })
            status.observe(viewLifecycleOwner, Observer {
                binding.scenesAnimBtnTv.text = it
            })
        }
    }

    private fun submitItems(list: List<Any>) {
        // The adapter is attached only when the first list arrives, so the recycler shows nothing
        // before then.
        if (binding.scenesAnimRecycler.adapter == null) {
            binding.scenesAnimRecycler.adapter = adapter
        }
        adapter.items = list
        // Rebinds every row on each update, without diffing.
        adapter.notifyDataSetChanged()
    }

    override fun onPendingTask() {
        super.onPendingTask()
        val runner = StepRunner.runner()
        // The finished action is registered before the plan starts, so it is in place by the time
        // the runner reports completion.
        runner.setFinishedAction {
            LockLog.INSTANCE.logger.error("PopupAnimFragment onFirstVisible: finishedAction")
            notifyConsumer()
        }
        val createPlan = runner.createPlan()
        runner.start(createPlan)
        // Each step waits until its scene reports back through the callback
        resumedContStep(this, runner) { contination ->
            LockLog.INSTANCE.logger.error("PopupAnimFragment onFirstVisible: 显示准备中")
            // Resumes the step's continuation with the Boolean the view model passes to the
            // callback.
            showNormalScene(Callback2 {
                contination.resume(it)
            })
        }
        resumedContStep(this, runner) { contination ->
            LockLog.INSTANCE.logger.error("PopupAnimFragment onFirstVisible: 显示优化中")
            showOptimizeScene(Callback2 {
                contination.resume(it)
            })
        }
        resumedContStep(this, runner) { contination ->
            LockLog.INSTANCE.logger.error("PopupAnimFragment onFirstVisible: 显示优化完成")
            showFinishScene(Callback2 {
                contination.resume(it)
            })
        }
        // The steps run inside the fragment's lifecycleScope, so the sequence is cancelled if the
        // fragment is destroyed partway through.
        lifecycleScope.launch {
            runner.runSteps()
        }
    }

    /**
     * This field is assigned only in create and stays null for instances made any other way.
     */
    private var consumer: BiCallback<Fragment, Boolean>? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Use this factory rather than the constructor, otherwise closing the popup or finishing
         * the runner will report nothing.
         */
        fun create(consumer: BiCallback<Fragment, Boolean>): ScenesAnimFragment {
            val fragment = ScenesAnimFragment()
            fragment.consumer = consumer
            return fragment
        }
    }
}
