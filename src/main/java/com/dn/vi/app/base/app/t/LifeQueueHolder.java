/*
 * Wraps a fragment's LifecycleTaskQueue as a ValueListener so it can sit in the fragment's extra
 * slot; on resume it makes the queue refresh its observer, and pause does nothing.
 */
package com.dn.vi.app.base.app.t;

import com.dn.vi.app.base.app.LifecycleTaskQueue;
import com.dn.vi.app.base.app.ValueListener;

final class LifeQueueHolder extends ValueListener<LifecycleTaskQueue> {
    private final LifecycleTaskQueue data;

    @Override
    public void onResumed(Object arg) {
        this.getValue().refreshObserver();
    }

    @Override
    public void onPaused(Object arg) {
    }

    @Override
    public LifecycleTaskQueue getValue() {
        return this.data;
    }

    public LifeQueueHolder(LifecycleTaskQueue data) {
        this.data = data;
    }
}
