package com.dn.vi.app.base.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import n.b0.d.l_2;

/**
 * Empty implementation of every activity lifecycle callback, so a subclass overrides only those it
 * needs. Each callback only passes its non-null parameters to l_2.f.
 */
public class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {
    public ActivityLifecycleAdapter() {
        super();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        l_2.f(activity, "activity");

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        l_2.f(activity, "activity");

    }

    @Override
    public void onActivityPaused(Activity activity) {
        l_2.f(activity, "activity");

    }

    @Override
    public void onActivityResumed(Activity activity) {
        l_2.f(activity, "activity");

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        l_2.f(activity, "activity");
        l_2.f(outState, "outState");

    }

    @Override
    public void onActivityStarted(Activity activity) {
        l_2.f(activity, "activity");

    }

    @Override
    public void onActivityStopped(Activity activity) {
        l_2.f(activity, "activity");

    }
}
