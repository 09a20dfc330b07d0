/*
 * Lets only the first resumeWith reach the wrapped Boolean continuation, whether that first result
 * is a success or a failure.
 */
package com.dn.vi.app.base.cache.step

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Hands the step's result to the wrapped continuation once; later resumes are dropped, so a
 * callback that answers twice does not fail the step.
 */
class ContinuationWrapper(private val delegate: Continuation<Boolean>) : Continuation<Boolean> {
    private val resumed = AtomicBoolean(false)

    /**
     * Shares the delegate's context, so dispatching and cancellation stay those of the suspended
     * caller.
     */
    override val context: CoroutineContext
        get() = delegate.context

    override fun resumeWith(result: Result<Boolean>) {
        // compareAndSet checks and marks in one atomic step, so when two threads resume at once
        // exactly one gets through, and any later failure is dropped as well.
        if (resumed.compareAndSet(false, true)) {
            delegate.resumeWith(result)
        }
    }
}
