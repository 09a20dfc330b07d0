/*
 * Holds DpItem entries and a message; hasItems is false for a null or empty list, and getItems may
 * return null.
 */
package com.tz.gg.appproxy.config2;

import java.util.List;

public final class DpResponse {

    @ConfigKey("q1")
    private List<DpItem> items;
    @ConfigKey("r1")
    private String message = "";

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public List<DpItem> getItems() {
        return items;
    }

    public String getMessage() {
        return message;
    }
}
