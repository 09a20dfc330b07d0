package com.dn.vi.app.base.app.t;

import com.dn.vi.app.base.app.BaseActivity;
import com.dn.vi.app.base.app.LifecycleTaskQueue;

import kotlin.jvm.internal.Intrinsics;

public final class LifeQueueKt {
    /**
     * Returns this activity's single queue, stored in its extra slot and created on the first
     * call.
     */
    public static final LifecycleTaskQueue lifeQueueOf(BaseActivity $this$lifeQueue) {
        Intrinsics.checkNotNullParameter($this$lifeQueue, "$this$lifeQueue");
        LifecycleTaskQueue of;
        while (true) {
            BaseActivity activity = $this$lifeQueue;
            Object current = activity.getExtra().get();
            Object oldValue = current;

            if (!(oldValue instanceof LifecycleTaskQueue))
                oldValue = null;

            LifecycleTaskQueue existing = (LifecycleTaskQueue) oldValue;
            if (existing != null)
                return existing;

            LifecycleTaskQueue newValue = of = new LifecycleTaskQueue($this$lifeQueue);

            // The store only succeeds if the slot still holds what was read. If another thread
            // stored first, this queue is discarded and the loop returns theirs.
            if (activity.getExtra().compareAndSet(current, newValue))
                return of;
        }
    }
}
