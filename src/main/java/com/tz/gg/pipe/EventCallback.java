/*
 * Receives typed events with string parameters, and plain text messages.
 */
package com.tz.gg.pipe;

import java.util.Map;

public interface EventCallback {
    void onEvent(String type, Map<String, String> params);

    void onMessage(String message);
}
