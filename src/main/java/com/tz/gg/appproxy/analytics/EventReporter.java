/*
 * Implements the event callback by writing each event name to the "event" tagged debug log, with
 * only the size of any attached map.
 */
package com.tz.gg.appproxy.analytics;

import com.dn.vi.app.cm.xlog.LogManager;
import com.tz.gg.pipe.EventCallback;

import java.util.Map;

public final class EventReporter implements EventCallback {

    private LogManager.TaggedLogger getLogger() {
        return LogManager.getTaggedLogger("event");
    }

    @Override
    public void onEvent(String ev, Map<String, String> map) {
        // A null map throws here, because size() is called on it.
        getLogger().debug("ev: " + ev + ", with map [" + map.size() + "]");
    }

    @Override
    public void onMessage(String ev) {
        getLogger().debug("ev: " + ev);
    }

}
