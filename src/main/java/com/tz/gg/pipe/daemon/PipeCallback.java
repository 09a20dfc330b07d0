/*
 * Callback type taking a String and an Integer, passed to SdkService.registerCallback and
 * unregisterCallback. Its constant field runs initialize when the interface is initialized, which
 * loads Holder.
 */
package com.tz.gg.pipe.daemon;

import com.vellafen.api.util.BiCallback;

public interface PipeCallback extends BiCallback<String, Integer> {
    boolean initialized = initialize();

    static boolean initialize() {
        // Touching the holder forces its class initialization
        Holder holder = Holder.INSTANCE;
        return true;
    }

    final class Holder {

        static final Holder INSTANCE;

        private Holder() {
        }

        static {
            INSTANCE = new Holder();
        }
    }
}
