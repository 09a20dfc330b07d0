/*
 * Drives application start-up and per-process setup. init runs the subclass hooks, starts counting
 * activity lifecycle events, exposes a foreground flag built on that count, and publishes a
 * dependency component that receives both this initializer and that flag. initProcess is separate
 * and installs the global RxJava error handler and per-process callback setup. Subclasses
 * customise start-up by overriding onPreInit, onInit and onSecondaryProcess, which do nothing
 * here.
 */
package com.dn.vi.app.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.dn.vi.app.base.app.callback.CallbackManager;
import com.dn.vi.app.base.di.AppComponent;
import com.dn.vi.app.base.di.AppComponentFactory;
import com.dn.vi.app.base.di.AppModule;
import com.dn.vi.app.network.ProcessUtils;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

public class AppInitializer {

    /**
     * Set only by init and null until then.
     */
    private AppStatus appStatus;

    private final Application application;

    public AppInitializer(Application app) {
        super();
        Intrinsics.checkNotNullParameter(app, "app");
        this.application = app;
    }

    public final Application getApplication() {
        return application;
    }

    public void onPreInit() {

    }

    public void onInit() {

    }

    public void onSecondaryProcess(String processName, boolean isMainProcess) {
        Intrinsics.checkNotNullParameter(processName, "processName");
    }

    /**
     * The hooks run first, onPreInit then onInit, before any lifecycle tracking or component
     * exists, so they cannot read the component stored later in this method. Activities created
     * before registerActivityLifecycleCallbacks are not counted.
     */
    public void init(Context context) {
        onPreInit();
        onInit();
        ActivityCounter detector = new ActivityCounter();
        application.registerActivityLifecycleCallbacks(detector);
        appStatus = new ForegroundStatus(detector);
        AppComponentFactory.Builder builder = AppComponentFactory.builder();
        builder.module(new AppModule(this, appStatus));
        AppComponent appComponent = builder.build();
        AppComponentHolder.INSTANCE.setAppComponent(appComponent);
        // With a null context the CallbackManager setup is skipped, but the component is still
        // built and stored.
        if (context != null) {
            CallbackManager.Companion.getInstance().init(application, context);
        }
    }

    /**
     * The global Rx error handler is installed in every process, and CallbackManager process setup
     * also runs in every process. onSecondaryProcess runs only when the process name has a
     * ":suffix", that is outside the main process.
     */
    public void initProcess() {
        String currentProcessName = ProcessUtils.INSTANCE.getCurrentProcessName();
        boolean isMainProcess = !ProcessUtils.INSTANCE.hasProcessSuffix(currentProcessName);
        RxJavaPlugins.setErrorHandler(new RxErrorHandler());
        if (!isMainProcess) {
            onSecondaryProcess(currentProcessName, isMainProcess);
        }
        CallbackManager.Companion.getInstance().initProcess(application);
    }

    /**
     * Reports foreground whenever at least one activity sits between onResume and onPause.
     * Example: switching from A to B pauses A (count 1 to 0) before B resumes (0 to 1), so
     * isForeground is briefly false during the switch.
     */
    private static final class ForegroundStatus implements AppStatus {

        private final ActivityCounter detector;

        public ForegroundStatus(ActivityCounter detector) {
            super();
            Intrinsics.checkNotNullParameter(detector, "detector");
            this.detector = detector;
        }

        @Override
        public boolean isForeground() {
            return this.detector.getResumedCount() > 0;
        }

    }

    /**
     * Counts resumed and created activities from lifecycle callbacks; the counters are plain ints
     * updated on the thread that delivers those callbacks.
     */
    private static final class ActivityCounter implements Application.ActivityLifecycleCallbacks {

        public ActivityCounter() {
            super();
        }

        private int resumedCount;

        private int createdCount;

        public final int getResumedCount() {
            return this.resumedCount;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            createdCount++;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (--createdCount == 0) {
                long now = System.currentTimeMillis();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumedCount--;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedCount++;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

    }

}
