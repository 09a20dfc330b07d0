/*
 * Wraps both Step objects and ContStep values as suspend lambdas in one list, so a run treats them
 * alike. A Plan given through start(plan) or setup(plan) fixes the index to begin at. Every later
 * run starts from that same index until another plan is set. All the plan factories give index 0.
 * The alias methods lead to the same list, plan and callbacks.
 */
package com.dn.vi.app.base.helper

import com.dn.vi.app.base.app.t.ContStep

/**
 * Runs its steps one after another, in the order they were added, and stops at the first step
 * that reports false. The finished action runs when every step reported true, the failed action
 * when one reported false.
 */
class StepRunner {

    /**
     * Where a run begins: the index of the first step to run.
     */
    class Plan(val firstStep: Int)

    interface Step {
        suspend fun execute(): Boolean
    }

    private val steps = mutableListOf<suspend () -> Boolean>()
    /**
     * Defaults to index 0, so a run with no plan set covers every step.
     */
    private var plan = Plan(0)

    var onFinished: Runnable? = null
    private var onFailed: Runnable? = null

    fun onFinished(action: () -> Unit) {
        onFinished = Runnable(action)
    }

    fun setFinishedAction(action: () -> Unit) = onFinished(action)

    fun onFailed(action: () -> Unit) {
        onFailed = Runnable(action)
    }

    fun addStep(step: Step) {
        steps.add { step.execute() }
    }

    fun execute(step: ContStep) {
        steps.add { step.step() }
    }

    fun firstStep(): Plan = Plan(0)

    fun createPlan(): Plan = firstStep()

    fun options(): Plan = firstStep()

    fun start(plan: Plan) {
        this.plan = plan
    }

    fun setup(plan: Plan) = start(plan)

    suspend fun runSteps(): Boolean {
        // An index at or past steps.size gives an empty range, so no step runs, onFinished fires
        // and the run returns true. A negative index throws on steps[i].
        for (i in plan.firstStep until steps.size) {
            if (!steps[i]()) {
                onFailed?.run()
                return false
            }
        }
        onFinished?.run()
        return true
    }

    suspend fun start(): Boolean = runSteps()

    suspend fun run(): Boolean = runSteps()

    companion object {
        @JvmStatic
        fun create(): StepRunner = StepRunner()

        @JvmStatic
        fun runner(): StepRunner = create()

        @JvmStatic
        fun newRunner(): StepRunner = create()
    }
}
