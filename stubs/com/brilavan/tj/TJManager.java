// Stand-in for the game SDK's statistics (tj) module, whose back end can't be had.
package com.brilavan.tj;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.brilavan.ModuleStandIn;

public class TJManager extends ModuleStandIn {

    private static final TJManager INSTANCE = new TJManager();

    public static TJManager getInstance() {
        return INSTANCE;
    }

    private final List<String> events = new ArrayList<>();

    public void init(Context context) {
        log("init");
    }

    /**
     * Logs the event with its parameters and keeps its name (see events()).
     */
    public void event(Context context, String eventId, HashMap<String, String> params) {
        log("event " + eventId + " " + params);
        synchronized (events) {
            events.add(eventId);
        }
    }

    /**
     * The names of the events received so far, in order.
     */
    public List<String> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
