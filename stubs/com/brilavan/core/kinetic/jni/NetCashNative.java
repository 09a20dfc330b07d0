// Stand-in for the game SDK's native NetCash bridge (libvigame.so), which can't be had: it keeps the
// callback that the native side would answer through.
package com.brilavan.core.kinetic.jni;

public class NetCashNative {

    public interface NetCashResponseCallback {
    }

    private static NetCashResponseCallback callback;

    public static void setNetCashResponseCallback(NetCashResponseCallback responseCallback) {
        callback = responseCallback;
    }
}
