// Stand-in for the game SDK's native Cash bridge (libvigame.so), which can't be had: it keeps the
// callback that the native side would answer through.
package com.brilavan.core.kinetic.jni;

public class CashNative {

    public interface CashResponseCallback {
    }

    private static CashResponseCallback callback;

    public static void setCashResponseCallback(CashResponseCallback responseCallback) {
        callback = responseCallback;
    }
}
