/*
 * Wraps JSONObject's opt methods; getInt also coerces a numeric string such as "12" to 12.
 */
package com.brilavan.core.common.utils;

import org.json.JSONObject;

/**
 * Reads a JSON field, giving the default when the key is absent or its value does not fit.
 */
public class JsonUtils {

    public static String getString(JSONObject o, String key, String defValue) {
        return o.optString(key, defValue);
    }

    public static int getInt(JSONObject o, String key, int defValue) {
        return o.optInt(key, defValue);
    }
}
