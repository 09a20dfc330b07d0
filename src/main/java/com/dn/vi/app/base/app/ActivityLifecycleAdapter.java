/*
 * Implements every activity lifecycle callback as a no-op, so a subclass overrides only the
 * callbacks it needs. Each callback first checks its non-null parameters, so a null activity
 * throws before any other work in that call.
 */
package com.dn.vi.app.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

/**
 * savedInstanceState is never checked, so it may be null, as it is on a first launch.
 */
public class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public ActivityLifecycleAdapter() {
        super();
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
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    /**
     * Here both the activity and the outState bundle are required, and a null in either throws.
     */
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
}
