// Stand-in for the game SDK's native Pvp bridge (libvigame.so), which can't be had: it keeps the
// callback that the native side would answer through.
package com.brilavan.core.kinetic.jni;

public class PvpNative {

    public interface PvpResponseCallback {
    }

    private static PvpResponseCallback callback;

    public static void setPvpResponseCallback(PvpResponseCallback responseCallback) {
        callback = responseCallback;
    }
}
