// Stand-in for the game SDK's native bridge to Umeng analytics, which can't be had: events go to
// the log only.
package com.brilavan.core.kinetic.jni;

import android.util.Log;

import java.util.Map;

public class UmengNative {

    public static void init() {
        Log.d("UmengNative", "init");
    }

    public static void event(String name, Map<String, ?> params) {
        Log.d("UmengNative", name + " " + params);
    }
}
