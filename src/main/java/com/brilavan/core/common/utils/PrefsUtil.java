/*
 * Reads and writes string settings through the application held by AppHolder. The two-argument
 * methods use one shared file, and the three-argument methods use a file the caller names.
 */
package com.brilavan.core.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dn.vi.app.base.app.AppHolder;

/**
 * The game SDK's key/value settings, kept in one SharedPreferences file of the app.
 */
public class PrefsUtil {

    private static SharedPreferences prefs() {
        // The preferences are looked up on every call, and the framework keeps one instance per
        // file name.
        return AppHolder.getApp().getSharedPreferences("vigame_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    /**
     * A setting kept in its own named file.
     */
    public static String getString(String file, String key, String defValue) {
        return AppHolder.getApp().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void putString(String file, String key, String value) {
        AppHolder.getApp().getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
