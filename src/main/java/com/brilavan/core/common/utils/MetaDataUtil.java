/*
 * Looks up one value in the manifest meta-data Bundle of the app's own package and returns it as
 * text.
 */
package com.brilavan.core.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the application's manifest meta-data.
 */
public class MetaDataUtil {

    /**
     * Returns "" when the key is absent.
     */
    public static String getString(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Any value type goes through String.valueOf, so an integer meta-data value of 5 comes
            // back as "5"; a missing bundle or key falls through to "".
            if (info.metaData != null && info.metaData.get(key) != null) {
                return String.valueOf(info.metaData.get(key));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, the error is logged and the method still falls through to "".
            Logger2.error("MetaDataUtil", e.toString());
        }
        return "";
    }
}
