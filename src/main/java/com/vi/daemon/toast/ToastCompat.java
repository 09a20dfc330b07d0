/*
 * Decides whether a toast may be shown. When isHuawei holds on API 27, only the one listed model
 * passes; when isRestrictedRom holds, API 27 and 28 are refused; every other case is allowed.
 */
package com.vi.daemon.toast;

import android.os.Build;

import com.vi.daemon.handler.OsVersionCheck;

public class ToastCompat {

    public static boolean canShowToast() {
        if (OsVersionCheck.isHuawei() && Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            return "JSN-AL00".equals(Build.MODEL);
        }

        if (OsVersionCheck.isRestrictedRom()) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                return false;
            }
        }
        return true;

    }


}
