/*
 * Runs a fragment step by posting its block to the fragment's lifecycle queue and suspending until
 * the block resumes the continuation it is given with a Boolean.
 */
package com.dn.vi.app.base.app.t;

import com.dn.vi.app.base.app.BaseFragment;
import com.dn.vi.app.base.cache.step.ContinuationWrapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function1;

public final class ResumedContStep extends ContStep {
    final BaseFragment fragment;
    final Function1<? super Continuation<? super Boolean>, Unit> block;

    @Override
    public Object step(Continuation<? super Boolean> $completion) {
        // SafeContinuation lets the block resume either before step returns or later from the
        // queue.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted($completion));
        final ContinuationWrapper underlyingContinuation = new ContinuationWrapper(safeContinuation);
        
        Runnable task = new Runnable() {
            public final void run() {
                block.invoke(underlyingContinuation);
            }
        };
        
        ContStepKt.lifeQueueOf(this.fragment).post(task);
        
        // If the block has not resumed yet, this is COROUTINE_SUSPENDED and the caller suspends;
        // if the queue already ran it and it resumed, the Boolean comes back directly.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }

        return result;
    }

    public ResumedContStep(BaseFragment fragment, Function1<? super Continuation<? super Boolean>, Unit> block) {
        this.fragment = fragment;
        this.block = block;
    }
}
