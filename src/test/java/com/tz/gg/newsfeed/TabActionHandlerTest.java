/*
 * Registers a delegate on the shared EventDispatcher, calls each TabActionHandler callback once in
 * turn, and checks what arrives and in what order. An event shows its parameter map, and a message
 * only marks that one was sent.
 */
package com.tz.gg.newsfeed;

import static org.junit.Assert.assertEquals;

import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.pipe.EventCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Feed analytics: TabActionHandler reports errors and events with their type map, and refreshes
 * and tab changes as messages, to EventDispatcher's delegates; start, stop and page do nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TabActionHandlerTest {

    @Test
    public void feedEventsReachTheDispatcher() {
        List<String> seen = new ArrayList<>();
        // Only what this thread sends: the start's own requests report on worker threads.
        Thread test = Thread.currentThread();
        EventDispatcher.INSTANCE.addDelegate(new EventCallback() {
            @Override
            public void onEvent(String type, Map<String, String> params) {
                if (Thread.currentThread() == test) {
                    seen.add("event " + params);
                }
            }

            @Override
            public void onMessage(String message) {
                if (Thread.currentThread() == test) {
                    seen.add("message");
                }
            }
        });
        TabActionHandler handler = new TabActionHandler("news");

        handler.onError("timeout");
        // A numeric event carries no parameters, so it shows as an empty map.
        handler.onEvent(42);
        handler.onStart();
        handler.onPage("Top");
        handler.onRefresh();
        handler.onTab("Top");

        // Error, event, refresh, tab in call order; onStart and onPage add nothing from this
        // thread.
        assertEquals(Arrays.asList("event {type=timeout}", "event {}", "message", "message"), seen);
    }
}
