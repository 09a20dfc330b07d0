package com.brilavan.core.common.utils;

import android.util.Log;

/**
 * The game SDK's logger.
 */
public class Logger2 {

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
