/*
 * Static Java entry point that forwards to LockEnvManager.isLockEnabled, which is true unless a
 * saved value says otherwise.
 */
package com.tz.gg.zz.lock;

/**
 * Whether the lock and charging screens may show: the switch the user turns off on the charging
 * screen.
 */
public final class LockCompat {
    private LockCompat() {
    }

    public static boolean isLockCharEnabled() {
        return LockEnvManager.INSTANCE.isLockEnabled();
    }
}
