/*
 * Tracks when the app goes to the background and checks, on the next resume, whether it stayed
 * away longer than 20 seconds. onActivityStopped sets the background flag and time.
 * onActivityResumed logs the flag and elapsed time, tests the timeout and then clears the flag.
 * One shared instance is built lazily through AwakeManagerInitializer.
 */
package com.vellafen.openlib.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.vellafen.api.log.LogHelper;
import com.vellafen.openlib.process.AppProcessManager;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 重新唤醒App 判断
 */
public final class AwakeManager implements Application.ActivityLifecycleCallbacks {

    public AwakeManager() {
    }

    public static final class Companion {

        public final AwakeManager getInstance() {
            return fetchInstance();
        }

        private final AwakeManager fetchInstance() {
            return getLazyInstance().getValue();
        }

        private Companion() {
        }

    }

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private static final Lazy<AwakeManager> instanceLazy = LazyKt.lazy(
  AwakeManagerInitializer.INSTANCE);

    public static final Lazy<AwakeManager> getLazyInstance() {
        return instanceLazy;
    }

    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    public void onActivityPaused(@NonNull Activity activity) {

    }

    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    public void onActivityStarted(@NonNull Activity activity) {

    }

    /**
     * Set when a stop leaves the app outside the foreground; cleared by every resume.
     */
    private boolean isBackRunning;


    /**
     * Milliseconds since the epoch at the last stop that found the flag clear; 0 until then.
     */
    private long backTime;

    private final long getBackDuration() {
        return System.currentTimeMillis() - backTime;
    }

    private final long getAwakeTimeout() {
        return 20000L;
    }

    /**
     * The comparison is strictly greater: a stop at t and a resume at t+20000 is not a timeout,
     * while t+25000 is, because 25000 > 20000.
     */
    private final boolean isAwakeTimeout() {
        return getBackDuration() > getAwakeTimeout();
    }

    public void onActivityResumed(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LogHelper.INSTANCE.logError("AwakeManager", "onActivityResumed: isBackRunning:"
                + isBackRunning
                + " time:"
                + getBackDuration(), null);
        if (isBackRunning && isAwakeTimeout()) {
            boolean isFragmentActivity = activity instanceof FragmentActivity;
        }
        isBackRunning = false;
    }

    public void onActivityStopped(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The guard keeps later stops during a background stay from moving backTime forward, so
        // the duration counts from the first stop.
        if (!isBackRunning) {
            // While the app is still in the foreground the flag stays false, so the time is
            // refreshed on each such stop.
            isBackRunning = !AppProcessManager.INSTANCE.isAppInForeground();
            backTime = System.currentTimeMillis();
        }
    }
}
