/*
 * Opens an ARouter activity route and passes a fragment route to it as the string extra
 * "fragment:path" for the target to read. The parameter checks throw before any routing if the
 * context or either path is null.
 */
package com.vellafen.openlib.ext;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentNavigationKt {

    public static final void startFragment(@NotNull Context $this$startFragment,
                                           @NotNull String activityPath,
                                           @NotNull String fragmentPath) {
        Intrinsics.checkNotNullParameter($this$startFragment, "$this$startFragment");
        Intrinsics.checkNotNullParameter(activityPath, "activityPath");
        Intrinsics.checkNotNullParameter(fragmentPath, "fragmentPath");
        ARouter
                .getInstance()
                .build(activityPath)
                .withString("fragment:path", fragmentPath)
                .navigation($this$startFragment);
    }
}
