/*
 * Forwards to android.util.Log under the caller's tag, with log and debug both at debug level and
 * trace at verbose. String.valueOf turns a null message into the text "null" before it reaches
 * Log.
 */
package com.brilavan.core.common.utils;

import android.util.Log;

/**
 * The game SDK's logger.
 */
public class Logger2 {

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void trace(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
