/*
 * Provides an activity Context resolved through a Kotlin Lazy on the first getContext call and
 * reused on every later call.
 */
package com.dn.vi.app.base.app;

import kotlin.Lazy;
import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

final class LazyActivityContextProvider implements ContextProvider {
    private final Lazy<? extends Activity> activityLazy;

    public LazyActivityContextProvider(Lazy<? extends Activity> a) {
        super();
        Intrinsics.checkNotNullParameter(a, "a");
        this.activityLazy = a;
    }

    @Override
    public Context getContext() {
        return this.activityLazy.getValue();
    }

}
