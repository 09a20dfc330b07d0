// Stand-in for the ad part of the game SDK's native core (libvigame.so), which can't be had: a
// forced ad-config update is answered from the core's cached config (see CoreNative).
package com.brilavan.core.kinetic.jni;

public class ADNative {

    public static void forceUpdateADCfg() {
        CoreNative.nativeUpdateADCfg();
    }
}
