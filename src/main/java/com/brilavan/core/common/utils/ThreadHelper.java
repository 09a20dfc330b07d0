/*
 * Sends work to the main looper through one shared Handler. runOnUiThread runs the work inline
 * when the caller is already on the main thread, while post and postDelayed always queue it.
 */
package com.brilavan.core.common.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, where views may be touched.
 */
public class ThreadHelper {

    /**
     * Bound to the main looper when the class loads, so any thread can post through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs at once when called on the main thread, else posts to it.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay counts uptime, so time the device spends in deep sleep does not count toward
        // it.
        MAIN.postDelayed(runnable, delayMillis);
    }
}
