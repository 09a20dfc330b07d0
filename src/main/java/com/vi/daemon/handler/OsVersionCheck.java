/*
 * Compares fixed maker names, ignoring case, with both Build.MANUFACTURER and Build.BRAND, and a
 * match on either one counts.
 */
package com.vi.daemon.handler;

import android.os.Build;

/**
 * Tells the ROM the app runs on, from the device maker.
 */
public final class OsVersionCheck {

    private OsVersionCheck() {
    }

    public static boolean isHuawei() {
        return is("huawei") || is("honor");
    }

    /**
     * ROMs that refuse toasts with a custom view on some Android versions.
     */
    public static boolean isRestrictedRom() {
        return is("xiaomi") || is("vivo") || is("oppo");
    }

    private static boolean is(String maker) {
        // The whole string must match, so a value that only starts with a name does not count.
        return maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND);
    }
}
