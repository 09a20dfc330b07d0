/*
 * Collects every event EventDispatcher passes to its delegates into one list that tests read as
 * copies. The single instance registers itself on the first get() and stays registered, so events
 * build up across tests in the same JVM.
 */
package com.tz.gg.appproxy;

import com.tz.gg.pipe.EventCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test helper: an EventDispatcher delegate that records what it hears ("name" or "name{params}").
 */
public final class EventRecorder implements EventCallback {
    private static EventRecorder instance;
    private final List<String> events = new ArrayList<>();

    public static synchronized EventRecorder get() {
        if (instance == null) {
            instance = new EventRecorder();
            EventDispatcher.INSTANCE.addDelegate(instance);
        }
        return instance;
    }

    /**
     * Returns a copy, so a caller can iterate while onEvent keeps adding.
     */
    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    @Override
    public synchronized void onEvent(String type, Map<String, String> params) {
        // A Map's toString gives {k=v}, so an event reads like ol_err{err=mc_10003}.
        events.add(type + params);
    }

    @Override
    public synchronized void onMessage(String message) {
        events.add(message);
    }
}
