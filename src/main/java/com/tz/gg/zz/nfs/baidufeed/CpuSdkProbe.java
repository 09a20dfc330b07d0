/*
 * Checks whether the SDK's interface class can be loaded. It is written as a no-argument function
 * so it can back a Kotlin lazy value.
 */
package com.tz.gg.zz.nfs.baidufeed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CpuSdkProbe extends Lambda implements Function0 {

    public static final CpuSdkProbe INSTANCE = new CpuSdkProbe();

    CpuSdkProbe() {
        super(0);
    }

    public final boolean isAvailable() {
        Class<?> clazz = null;
        try {
            // Any Exception leaves clazz null, so a missing class gives false.
            clazz = Class.forName("com.baidu.mobads.nativecpu.IBasicCPUData");
        } catch (Exception ignore) {
        }
        return clazz != null;
    }

    @Override
    public Object invoke() {
        // Boxes the result as a Boolean, which LockScreenSwitch casts back.
        return this.isAvailable();
    }
}
