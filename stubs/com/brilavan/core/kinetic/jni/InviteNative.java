// Stand-in for the game SDK's native Invite bridge (libvigame.so), which can't be had: it keeps the
// callback that the native side would answer through.
package com.brilavan.core.kinetic.jni;

public class InviteNative {

    public interface InviteResponseCallback {
    }

    private static InviteResponseCallback callback;

    public static void setInviteResponseCallback(InviteResponseCallback responseCallback) {
        callback = responseCallback;
    }
}
