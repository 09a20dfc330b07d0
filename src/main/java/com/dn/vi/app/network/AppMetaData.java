/*
 * Reads string values from the app's manifest meta-data and keeps each value it finds in a
 * process-wide map, so later lookups of the same key skip PackageManager. Only found values are
 * cached. A missing key or a failed lookup returns the caller's default and is looked up again on
 * the next call.
 */
package com.dn.vi.app.network;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AppMetaData {
    public static final AppMetaData INSTANCE = new AppMetaData();
    /**
     * Maps each found key to the toString form of its meta-data value and lives for the whole
     * process, so a cached value is never refreshed.
     */
    private static final HashMap<String, String> metaCache = new HashMap<>(8);

    private AppMetaData() {
    }

    private final String getCached(String key) {
        return metaCache.get(key);
    }

    public final String getMetaData(Context context, String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        String cached = getCached(key);
        if (cached != null) {
            return cached;
        }
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle != null) {
                Object obj = bundle.get(key);
                // Non-string manifest values are stored in their toString form; for example, an
                // integer 5 is cached and returned as "5".
                if ((obj != null ? obj.toString() : null) != null) {
                    metaCache.put(key, obj.toString());
                    return obj.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public final String getMetaDataOrDefault(Context context, String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        String metaData = getMetaData(context, key, defaultValue);
        return metaData != null ? metaData : defaultValue;
    }
}
