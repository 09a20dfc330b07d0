/*
 * Holds the process-wide daemon configuration in one lazily created DaemonManager. It stores the
 * DaemonParams passed to withParams and answers queries from them. Until withParams runs, every
 * getter returns a neutral value: null, false, or the fallback key. withParams also calls the dk
 * callable once and caches the result, which getKey returns whenever the callable later yields
 * null. Checked exceptions thrown by the supplied callables pass through unwrapped via rethrow.
 */
package com.tz.gg.pipe.daemon;

import java.util.concurrent.Callable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DaemonManager {

    /**
     * Built on the first getValue() through Initializer. Kotlin's lazy with no mode argument is
     * synchronized, so concurrent first calls share one instance.
     */
    private static final Lazy<DaemonManager> lazyInstance = LazyKt.lazy(Initializer.INSTANCE);

    /**
     * Key that getKey returns when no params are set or the dk callable yields null; withParams
     * replaces it.
     */
    private String fallbackValue = "dk";

    public static final Companion companion = new Companion(null);

    public final Class<?> getMainActivityClass() {
        DaemonParams daemonParams;
        Class<?> clazz = null;
        try {
            if (params != null && (daemonParams = params) != null) {
                Callable<Class<?>> clazzCallable = daemonParams.getMainActivityClass();
                if (clazzCallable != null) {
                    clazz = clazzCallable.call();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        return clazz;
    }

    private DaemonParams params;


    /**
     * Calling this again replaces the params and refreshes the cached key. It returns this so
     * calls can be chained.
     */
    public final DaemonManager withParams(DaemonParams params) {
        try {
            Intrinsics.checkNotNullParameter(params, "params");
            this.params = params;
            // The dk callable must return non-null here, otherwise the Intrinsics check on the
            // next line throws.
            Object ob = params.getDk().call();
            Intrinsics.checkNotNullExpressionValue(ob, "params.dk.call()");
            this.fallbackValue = (String) ob;
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final WallpaperRes getWallpaperRes() {
        WallpaperRes wallpaperRes = null;
        if (params != null) {
            DaemonParams daemonParams = params;
            wallpaperRes = daemonParams.getWallpaperRes();
        }
        return wallpaperRes;
    }

    public final boolean isUseDaemonActivity() {
        boolean useDaemonActivity = false;
        if (params != null) {
            DaemonParams daemonParams = params;
            useDaemonActivity = daemonParams.isUseDaemonActivity();
        }
        return useDaemonActivity;
    }

    public final boolean isFgKeep() {
        boolean fgKeep = false;
        if (params != null) {
            DaemonParams daemonParams = params;
            fgKeep = daemonParams.isFgKeep();
        }
        return fgKeep;
    }

    /**
     * Calls dk on every invocation, so a key that changes after withParams is picked up. For
     * example, with DefaultDkCallable as dk it returns "qq".
     */
    public final String getKey() {
        try {
            DaemonParams daemonParams;
            String key = fallbackValue;
            if (params != null && (daemonParams = params) != null) {
                Callable<String> keyCallable = daemonParams.getDk();
                if (keyCallable != null) {
                    Object ob = keyCallable.call();
                    if (ob != null) {
                        key = (String) ob;
                        return key;
                    }
                }
            }

            key = fallbackValue;
            return key;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from Callable.call() without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as-is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DaemonManager getInstance() {
            return lookup();
        }

        private DaemonManager lookup() {
            return lazyInstance.getValue();
        }
    }

    public static final Lazy<DaemonManager> getLazy() {
        return lazyInstance;
    }
}
