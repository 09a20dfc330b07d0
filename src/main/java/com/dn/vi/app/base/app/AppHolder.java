/*
 * Gives static access to the Application, the last resumed activity and the app component, with no
 * Context needed. attach stores the Application and registers lifecycle callbacks that keep
 * current pointing at the resumed activity and clear it when that activity is destroyed.
 */
package com.dn.vi.app.base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dn.vi.app.base.di.AppComponent;

/**
 * The one holder of the Application for code that has no Context of its own, and of the activity
 * last resumed. The Application attaches itself when the process starts.
 */
public final class AppHolder {

    private static Application app;

    private static Activity current;

    private AppHolder() {
    }

    public static void attach(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityResumed(Activity activity) {
                current = activity;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the tracked activity clears the reference, so destroying an activity in the
                // background leaves the resumed one in place.
                if (current == activity) {
                    current = null;
                }
            }
        });
    }

    /**
     * Stays null until attach runs, so calls made earlier get null.
     */
    public static Application getApp() {
        return app;
    }

    public static Context context() {
        return app;
    }

    public static Activity current() {
        return current;
    }

    public static AppComponent components() {
        // Reaches the Kotlin object through INSTANCE; this throws until AppInitializer has
        // assigned the component.
        return AppComponentHolder.INSTANCE.getAppComponent();
    }
}
