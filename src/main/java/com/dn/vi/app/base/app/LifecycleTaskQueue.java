/*
 * Queues Runnables and runs them on the calling thread only while the owner is at least RESUMED.
 * post enqueues a task and drains the queue at once if the owner is resumed; otherwise tasks wait
 * until the observer sees onResume and drains them. The running flag allows only one drain loop at
 * a time, so a task that posts another adds it to the queue for the current loop to pick up.
 * refreshObserver re-registers when the owner now reports a different Lifecycle object than the
 * one last observed.
 */
package com.dn.vi.app.base.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.drakeet.purewriter.LifecycleUtils;
import com.drakeet.purewriter.SimpleLifecycleObserver;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 排队的任务只在 LifecycleOwner 处于 RESUMED 状态时执行
 */
public final class LifecycleTaskQueue {

    private final LifecycleOwner lifecycleOwner;

    /**
     * Guarded by synchronizing on the list itself; tasks run outside that lock, so a task may post
     * without deadlocking.
     */
    private final LinkedList<Runnable> pendingTasks = new LinkedList();

    private final AtomicBoolean running = new AtomicBoolean(false);

    public LifecycleTaskQueue(LifecycleOwner owner) {
        super();
        Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
        this.lifecycleOwner = owner;
        observeLifecycle(this.lifecycleOwner);
    }

    private void observeLifecycle(LifecycleOwner lifecycleOwner) {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycleOwner.lifecycle");
        // observer is declared further down, but Java initialises every field before the
        // constructor body runs, so it is already set here.
        LifecycleUtils.addObserver(lifecycle, observer);
        observer.setLifecycle(lifecycle);
    }

    private void drainTasks() {
        // A caller that loses the compare-and-set returns at once, and its task stays queued for
        // the loop that is already running.
        if (this.running.compareAndSet(false, true)) {
            try {
                runTasks();
            } finally {
                // Cleared in finally so that a task that throws does not block later drains; the
                // tasks after it stay queued.
                this.running.compareAndSet(true, false);
            }
        }
    }

    private void runTasks() {
        synchronized (this.pendingTasks) {
            if (this.pendingTasks.isEmpty()) {
                return;
            }
        }
        // Tasks are taken one at a time. The resumed state is not rechecked inside the loop, so a
        // drain that has started runs every queued task, including ones added meanwhile.
        while (true) {
            Runnable it = null;
            try {
                synchronized (this.pendingTasks) {
                    it = this.pendingTasks.poll();
                }
            } catch (Exception ignore) {

            }
            if (it == null) {
                break;
            }
            it.run();
        }
    }

    public final boolean isResumed() {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycleOwner.lifecycle");
        return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public final void post(Runnable run) {
        Intrinsics.checkNotNullParameter(run, "run");
        synchronized (this.pendingTasks) {
            this.pendingTasks.add(run);
        }
        if (isResumed()) {
            drainTasks();
        }
    }

    public final void refreshObserver() {
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycleOwner.lifecycle");
        if (!Intrinsics.areEqual(lifecycle, observer.getLifecycle())) {
            observeLifecycle(lifecycleOwner);
            if (isResumed()) {
                drainTasks();
            }
        }
    }

    /**
     * Holds the watched Lifecycle weakly so the observer does not keep it reachable;
     * refreshObserver compares the current lifecycle against it.
     */
    private final LifecycleTaskQueue.LifecycleObserverImpl observer = new LifecycleObserverImpl();

    private final class LifecycleObserverImpl implements SimpleLifecycleObserver {
        private WeakReference<Lifecycle> lifecycleRef;

        public LifecycleObserverImpl() {
            super();
        }

        public final Lifecycle getLifecycle() {
            WeakReference<Lifecycle> ref = this.lifecycleRef;
            if (ref != null) {
                return ref.get();
            }
            return null;
        }

        /**
         * A null value clears the reference, so getLifecycle then returns null.
         */
        public final void setLifecycle(Lifecycle value) {
            if (value != null) {
                this.lifecycleRef = new WeakReference<Lifecycle>(value);
            } else {
                WeakReference<Lifecycle> ref = this.lifecycleRef;
                if (ref != null) {
                    ref.clear();
                }
                lifecycleRef = null;
            }
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            SimpleLifecycleObserver.DefaultImpls.onCreate(this, owner);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            SimpleLifecycleObserver.DefaultImpls.onDestroy(this, owner);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            SimpleLifecycleObserver.DefaultImpls.onPause(this, owner);
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            SimpleLifecycleObserver.DefaultImpls.onResume(this, owner);
            runPendingOnResume(LifecycleTaskQueue.this);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            SimpleLifecycleObserver.DefaultImpls.onStart(this, owner);
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            Intrinsics.checkNotNullParameter(owner, "owner");
            SimpleLifecycleObserver.DefaultImpls.onStop(this, owner);
        }
    }

    public static final void runPendingOnResume(LifecycleTaskQueue it) {
        it.drainTasks();
    }
}
