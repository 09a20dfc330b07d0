/*
 * Gate for the SDK's show-when-locked setting. It forwards to ShowWhenLockedHelper only when the
 * SDK class is present, so that helper is not touched when the SDK is absent.
 */
package com.tz.gg.zz.nfs.baidufeed;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LockScreenSwitch {

    public static final LockScreenSwitch INSTANCE = new LockScreenSwitch();

    // whether the Baidu content SDK is on the classpath, checked once
    private static final Lazy cpuSdkAvailable = LazyKt.lazy(CpuSdkProbe.INSTANCE);

    private LockScreenSwitch() {
    }

    private boolean checkSdkAvailable() {
        // The first call runs CpuSdkProbe, and its result is reused after that.
        return (Boolean) cpuSdkAvailable.getValue();
    }

    public final boolean isSdkAvailable() {
        return checkSdkAvailable();
    }

    public final void applyShowWhenLocked(boolean show) {
        // Without the SDK, the call returns without doing anything.
        if (!isSdkAvailable()) {
            return;
        }

        ShowWhenLockedHelper.INSTANCE.setShowWhenLocked(show);

    }
}
