/*
 * Gives one shared background HandlerThread, created and started by WorkThreadInitializer on the
 * first getThread call and returned unchanged afterwards.
 */
package com.dn.vi.app.network;

import kotlin.Lazy;
import kotlin.LazyKt;
import android.os.HandlerThread;

public final class WorkThreadHolder {

    public static final WorkThreadHolder INSTANCE = new WorkThreadHolder();
    /**
     * Kotlin's lazy with no mode argument initializes under a lock, so concurrent first calls
     * still create and start only one thread.
     */
    private static final Lazy lazyThread = LazyKt.lazy(WorkThreadInitializer.INSTANCE);

    private WorkThreadHolder() {
    }

    public final HandlerThread getThread() {
        return getLazyThread();
    }

    private final HandlerThread getLazyThread() {
        return (HandlerThread) lazyThread.getValue();
    }
}
