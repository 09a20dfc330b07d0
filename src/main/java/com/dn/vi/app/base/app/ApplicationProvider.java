package com.dn.vi.app.base.app;

import android.app.Application;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the application for DeviceMetrics; the lazy there calls invoke only once.
 */
final class ApplicationProvider extends Lambda implements Function0<Application> {
    public final static ApplicationProvider instance = new ApplicationProvider();

    @Override
    public final Application invoke() {
        return ContextProvider.Companion.getApplication();
    }

    ApplicationProvider() {
        super(0);
    }
}
