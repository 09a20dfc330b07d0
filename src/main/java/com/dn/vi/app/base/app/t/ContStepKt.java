/*
 * Gives each BaseFragment one LifecycleTaskQueue, kept in the fragment's extra slot inside a
 * LifeQueueHolder, and runs steps whose block is posted onto that queue. lifeQueueOf reads the
 * slot and returns the held queue, or builds a queue and holder and stores them with
 * compareAndSet, retrying after a lost race. resumedContStep creates a ResumedContStep, hands it
 * to the runner and returns the same step object.
 */
package com.dn.vi.app.base.app.t;

import com.dn.vi.app.base.app.BaseFragment;
import com.dn.vi.app.base.app.LifecycleTaskQueue;
import com.dn.vi.app.base.app.ValueListener;
import com.dn.vi.app.base.helper.StepRunner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContStepKt {
    public static final LifecycleTaskQueue lifeQueueOf(BaseFragment $this$lifeQueue) {
        Intrinsics.checkNotNullParameter($this$lifeQueue, "$this$lifeQueue");
        LifecycleTaskQueue of;
        while (true) {
            BaseFragment activity = $this$lifeQueue;
            Object current = activity.getExtra().get();
            Object oldValue = current;
            // Any slot value that is not a ValueListener, including null, counts as empty and will
            // be replaced by the new holder.
            if (!(oldValue instanceof ValueListener)) {
                oldValue = null;
            }

            ValueListener existing = (ValueListener) oldValue;
            if (existing != null)
                return (LifecycleTaskQueue) existing.getValue();

            LifecycleTaskQueue newQueue = of = new LifecycleTaskQueue($this$lifeQueue);
            LifeQueueHolder newValue = new LifeQueueHolder(newQueue);

            // This only succeeds if the slot still holds what was read; if another thread won the
            // race, the loop returns its queue and drops this one.
            if (activity.getExtra().compareAndSet(current, newValue))
                return of;
        }
    }

    /**
     * 交给 runner 执行一个步骤，步骤中的 block 在 Fragment 的生命周期队列里调用
     */
    public static final ContStep resumedContStep(
            BaseFragment $this$resumedContStep,
            StepRunner runner,
            Function1<? super Continuation<? super Boolean>, Unit> block
    ) {
        Intrinsics.checkNotNullParameter($this$resumedContStep, "$this$resumedContStep");
        Intrinsics.checkNotNullParameter(runner, "runner");
        Intrinsics.checkNotNullParameter(block, "block");

        final ResumedContStep cont = new ResumedContStep($this$resumedContStep, block);
        // The step is returned after execute, so the caller holds the same object the runner was
        // given.
        runner.execute(cont);

        return cont;
    }
}
