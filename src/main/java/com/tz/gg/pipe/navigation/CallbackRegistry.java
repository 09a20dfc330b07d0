/*
 * Holds callbacks in a map keyed by their hash codes and runs one action on each of them. Every
 * method locks the same map, so registration and dispatch from different threads do not
 * interleave.
 */
package com.tz.gg.pipe.navigation;

import android.util.ArrayMap;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 分组管理组件单向依赖的数据回调
 */
public final class CallbackRegistry<CB> {

    private final ArrayMap<Integer, CB> callbacks = new ArrayMap<>();

    public final void dispatch(Consumer<CB> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        synchronized (callbacks) {
            // The values are copied to an array first. A callback that registers or unregisters
            // during dispatch can do so because the lock is reentrant, and it does not disturb
            // this loop; the change shows on the next dispatch.
            final Object[] snapshot = callbacks.values().toArray();
            final int n = snapshot.length;
            for (int i = 0; i < n; i++) {
                @SuppressWarnings("unchecked")
                CB callback = (CB) snapshot[i];
                try {
                    action.accept(callback);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void register(CB callback) {
        synchronized (callbacks) {
            final int hash = callback != null ? callback.hashCode() : 0;
            // A callback whose hash code equals one already held is ignored, and null is stored
            // under key 0.
            if(!callbacks.containsKey(hash)){
                callbacks.put(hash, callback);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void unregister(CB callback) {
        synchronized (callbacks) {
            final int hash = callback != null ? callback.hashCode() : 0;
            if (callbacks.containsKey(hash)) {
                callbacks.remove(Integer.valueOf(hash));
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
