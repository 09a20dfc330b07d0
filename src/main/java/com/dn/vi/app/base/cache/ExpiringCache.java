/*
 * Keeps one shared key-value map whose entries are handed out at most once per hit and all
 * discarded together 8 seconds after the latest put. Companion.getInstance creates the single
 * ExpiringCache on its first call. put stores a value under a write lock and restarts the delay.
 * get reads under the read lock and then removes what it found. ClearTask empties the map on the
 * looper of WorkThreadHolder's thread, and the ReentrantReadWriteLock guards the map shared
 * between callers and that thread.
 */
package com.dn.vi.app.base.cache;

import android.os.Handler;
import android.os.HandlerThread;

import com.dn.vi.app.network.WorkThreadHolder;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExpiringCache {
    /**
     * Bound to the shared work thread's looper, so ClearTask runs on that thread rather than on
     * the caller's.
     */
    private final Handler handler;
    private final ClearTask clearTask;
    /**
     * Every access takes lock, since ClearTask also touches the map from the handler thread.
     */
    private final HashMap<Object, Object> entries = new HashMap<Object, Object>(16);
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    private static ExpiringCache instance;
    static public final Companion Companion = new Companion(null);

    private ExpiringCache() {
        HandlerThread thread = WorkThreadHolder.INSTANCE.getThread();
        handler = new Handler(thread.getLooper());
        clearTask = new ClearTask();
    }

    // $FF: synthetic method
    public ExpiringCache(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    // every put postpones clearing all entries by 8 seconds
    private void scheduleClear() {
        // Removing the pending task first leaves at most one clear queued: a put at 0 s and
        // another at 7 s move the clear to 15 s.
        handler.removeCallbacks(clearTask);
        handler.postDelayed(clearTask, 8000L);
    }

    // a hit removes the entry, so each value is handed out once
    public final Object get(Object target) {
        Intrinsics.checkNotNullParameter(target, "target");
        Object result = null;
        lock.readLock().lock();
        try {
            result = entries.get(target);
        } finally {
            lock.readLock().unlock();
        }
        // put rejects null values, so null here means a miss; a hit is then removed under the
        // write lock.
        if (result != null) {
            remove(target);
        }
        return result;
    }

    public final void put(Object key, Object obj) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(obj, "obj");
        scheduleClear();
        lock.writeLock().lock();
        try {
            entries.put(key, obj);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void remove(Object target) {
        Intrinsics.checkNotNullParameter(target, "target");
        lock.writeLock().lock();
        try {
            entries.remove(target);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private final class ClearTask implements Runnable {
        public void run() {
            lock.writeLock().lock();
            try {
                entries.clear();
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    static public final class Companion {

        private Companion() {
        }

        public final ExpiringCache getInstance() {
            // Created on the first request and reused afterwards.
            if (ExpiringCache.instance == null) {
                ExpiringCache.instance = new ExpiringCache((DefaultConstructorMarker) null);
            }
            ExpiringCache cache = ExpiringCache.instance;
            Intrinsics.checkNotNull(cache);
            return cache;
        }

        // $FF: synthetic method
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
