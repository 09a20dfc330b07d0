/*
 * Supplies the Application from AppHolder as a zero-argument Kotlin function, with one shared
 * instance used as the initializer for lazy values.
 */
package com.dn.vi.app.base.app;

import android.app.Application;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ApplicationProvider extends Lambda<Application> implements Function0<Application> {
    public final static ApplicationProvider instance = new ApplicationProvider();

    @Override
    public final Application invoke() {
        return AppHolder.getApp();
    }

    ApplicationProvider() {
        super(0);
    }
}
