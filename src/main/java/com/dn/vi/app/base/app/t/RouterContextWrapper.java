/*
 * Wraps a Context and keeps the ARouter singleton taken at construction, so code holding this
 * context can reach the router through it.
 */
package com.dn.vi.app.base.app.t;

import android.content.Context;
import android.content.ContextWrapper;

import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.jvm.internal.Intrinsics;

public final class RouterContextWrapper extends ContextWrapper {
    private final ARouter arouter;

    public final ARouter getArouter() {
        return this.arouter;
    }

    public RouterContextWrapper(Context base) {
        super(base);
        Intrinsics.checkNotNullParameter(base, "base");
        this.arouter = ARouter.getInstance();
    }
}
