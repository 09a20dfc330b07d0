// Stand-in for the MM-channel part of the game SDK's native core (libvigame.so), which can't be
// had: values come from the channel config the core caches (MMChnl in VigamePrefs.xml).
package com.brilavan.core.kinetic.jni;

import com.brilavan.core.kinetic.config.XmlConfig;

public class MmChnlManager {

    /**
     * null when the channel config lacks the key.
     */
    public static String nativeGetValue(String key) {
        XmlConfig channel = XmlConfig.parse(CoreNative.nativeGetMMChl());
        return channel == null ? null : channel.getValue(key, null);
    }

    /**
     * "" when the channel config lacks the key.
     */
    public static String getValueForKey(String key) {
        String value = nativeGetValue(key);
        return value == null ? "" : value;
    }
}
