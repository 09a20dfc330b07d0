/*
 * Passes events and messages to a list of registered callbacks. report sends to the single
 * instance. addDelegate registers a callback unless one whose class it is an instance of is
 * already present. onEvent and onMessage call each delegate in registration order.
 */
package com.tz.gg.appproxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import com.dn.vi.app.cm.xlog.LogManager;
import com.tz.gg.pipe.EventCallback;
import kotlin.jvm.internal.Intrinsics;

public final class EventDispatcher implements EventCallback {
    public static final EventDispatcher INSTANCE = new EventDispatcher();
    /**
     * The copy-on-write list lets addDelegate run while another thread is iterating in onEvent or
     * onMessage, without a ConcurrentModificationException.
     */
    private static final List<EventCallback> delegates = new CopyOnWriteArrayList<>();

    private EventDispatcher() {

    }

    public static final void report(String event, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(map, "map");
        INSTANCE.onEvent(event, map);
    }

    public final void addDelegate(EventCallback delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // only one delegate per class is registered
        for (EventCallback it : delegates) {
            // isInstance is true when the new delegate has the registered delegate's class or a
            // subclass of it, so a subclass instance is rejected once its parent class is
            // registered.
            if (it.getClass().isInstance(delegate)) {
                LogManager.warn("event agent was exists. " + delegate.getClass() + "}");
                return;
            }
        }

        delegates.add(delegate);
    }

    @Override
    public void onEvent(String event, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(map, "map");
        // An exception thrown by one delegate ends the loop, so the delegates after it do not
        // receive that event.
        for (Object it: delegates) {
            ((EventCallback)it).onEvent(event, map);
        }
    }

    @Override
    public void onMessage(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        for (Object it: delegates) {
            ((EventCallback)it).onMessage(event);
        }
    }
}
