// Stand-in for the ad part of the game SDK's native core (libvigame.so), which can't be had: a
// forced ad-config update is answered from the core's cached config (see CoreNative); the
// position queries and item statuses go to the core's mediation (ADManagerNative).
package com.brilavan.core.kinetic.jni;

import android.util.Log;

import com.brilavan.ad.common.ADManagerNative;

public class ADNative {

    public static void forceUpdateADCfg() {
        CoreNative.nativeUpdateADCfg();
    }

    public static String getStrategyName(String position) {
        return ADManagerNative.getStrategyName(position);
    }

    public static boolean isAdOpen(String position) {
        return ADManagerNative.isAdOpen(position);
    }

    public static String getADCache(String position, int width, int height, int x, int y, int flag) {
        return ADManagerNative.getADCache(position, width, height, x, y);
    }

    public static void nativeSetSourceItemStatus(int id, int status) {
        ADManagerNative.setStatus(id, status);
    }

    /**
     * The core's ad debug mode (1 on, 0 off); the stand-in only logs it.
     */
    public static void setDebug(int mode) {
        Log.d("ADNative", "debug " + mode);
    }

    public static void nativeEventChanged(String event) {
        Log.d("ADNative", "event " + event);
    }

    public static void nativeLockStatusChange(int id, int lockStatus) {
        Log.d("ADNative", "lock " + id + " " + lockStatus);
    }
}
