package com.dn.vi.app.base.app;

import android.app.Application;
import android.content.Context;

import com.dn.vi.app.base.di.AppComponent;

/**
 * The one holder of the Application for code that has no Context of its own. The Application
 * attaches itself when the process starts.
 */
public final class AppHolder {

    private static Application app;

    private AppHolder() {
    }

    public static void attach(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }

    public static Context context() {
        return app;
    }

    public static AppComponent components() {
        return AppComponentHolder.INSTANCE.getAppComponent();
    }
}
