/*
 * Supplies one fixed activity as the Context of a ContextProvider, returning the same instance on
 * every call and holding a strong reference to it.
 */
package com.dn.vi.app.base.app;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

final class ActivityContextProvider implements ContextProvider {

    private final Activity activity;

    public ActivityContextProvider(Activity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "a");
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }

}
