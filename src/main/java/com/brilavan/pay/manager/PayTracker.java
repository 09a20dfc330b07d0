/*
 * Tracks pending orders by trade id in one process-wide instance, and logs the ids still pending
 * when the app comes back to the front. Every method synchronizes on that instance, so adds,
 * removes and lifecycle calls from different threads all see one consistent map.
 */
package com.brilavan.pay.manager;

import com.brilavan.core.common.utils.Logger2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the orders that have a trade id and await their result, while the app is in front.
 */
public class PayTracker {

    private static final PayTracker INSTANCE = new PayTracker();

    /**
     * LinkedHashMap keeps insertion order, so the log lists trade ids oldest first; a second order
     * with the same trade id replaces the first but keeps its place.
     */
    private final Map<String, PayOrder> pending = new LinkedHashMap<>();
    private boolean started;
    private boolean paused;

    public static PayTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void addOrder(PayOrder order) {
        pending.put(order.getTradeId(), order);
    }

    public synchronized void removeOrder(String tradeId) {
        pending.remove(tradeId);
    }

    public synchronized void onPause() {
        paused = true;
    }

    /**
     * Back in front, the orders still awaiting a result are logged.
     */
    public synchronized void onResume() {
        // Logs only after start and an earlier onPause; paused is cleared either way, so a resume
        // with no pause before it logs nothing.
        if (started && paused && !pending.isEmpty()) {
            Logger2.log("pay-tracker", "awaiting " + pending.keySet());
        }
        paused = false;
    }
}
