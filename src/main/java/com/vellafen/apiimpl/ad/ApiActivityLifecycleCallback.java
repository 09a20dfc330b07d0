/*
 * Tracks whether any activity of the app has been resumed, through one lazily created instance
 * reached via the Companion. The first resume flips an atomic flag and starts ConfigHelper's load;
 * later resumes do nothing. Nothing in the class sets the flag back, so isForeground() stays true
 * after the first resume. The other lifecycle callbacks only check their arguments for null.
 */
package com.vellafen.apiimpl.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.vellafen.apiimpl.ad.helper.ConfigHelper;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    public static final Companion Companion = new Companion(null);

    /**
     * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
     * getInstance() share one instance.
     */
    private static final Lazy<ApiActivityLifecycleCallback> lazyInstance =
            LazyKt.lazy(new Function0<ApiActivityLifecycleCallback>() {

                @Override
                public ApiActivityLifecycleCallback invoke() {
                    return new ApiActivityLifecycleCallback(null);
                }
            });


    /**
     * Starts false and changes only once, to true, in the first onActivityResumed.
     */
    private AtomicBoolean foreground = new AtomicBoolean(false);


    private ApiActivityLifecycleCallback() {
    }

    /**
     * Used by the lazy initializer above; the marker argument is ignored.
     */
    public ApiActivityLifecycleCallback(DefaultConstructorMarker marker) {
        this();
    }

    public final boolean isForeground() {
        if (foreground.get()) {
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The first resumed activity marks the app foreground and retries the preload that
        // waited for it.
        if (foreground.compareAndSet(false, true)) {
            ConfigHelper.INSTANCE.startLoad();
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }


    public static final class Companion {
        private Companion() {
        }

        public final ApiActivityLifecycleCallback getInstance() {
            // The cast is needed because getLazyInstance() returns a raw Lazy.
            return (ApiActivityLifecycleCallback) getLazyInstance().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static ApiActivityLifecycleCallback getInstance() {
        return Companion.getInstance();
    }

    public static final Lazy getLazyInstance() {
        return lazyInstance;
    }


}
