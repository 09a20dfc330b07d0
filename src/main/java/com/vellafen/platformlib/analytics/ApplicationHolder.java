/*
 * Kotlin Function0 singleton whose invoke returns AppHolder.getApp(); TjAnalytics passes INSTANCE
 * to LazyKt.lazy, so the lookup waits until an event first needs a context.
 */
package com.vellafen.platformlib.analytics;

import android.app.Application;

import com.dn.vi.app.base.app.AppHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the application instance for the lazy context
final class ApplicationHolder extends Lambda<Application> implements Function0<Application> {

    ApplicationHolder() {
        super(0);
    }

    @Override
    public Application invoke() {
        return AppHolder.getApp();
    }

    public static final ApplicationHolder INSTANCE = new ApplicationHolder();
}
