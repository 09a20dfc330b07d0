/*
 * First-in, first-out queue of ad insert positions backed by a LinkedList. pollPosition removes
 * and returns the head, or -1 when the queue is empty. NewsFeedViewModel clears it on refresh and
 * polls it after each ad load.
 */
package com.tz.gg.newsfeed;

import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

public final class PositionQueue {

    private final LinkedList<Integer> positions = new LinkedList<>();

    PositionQueue() {
    }

    public final void clear() {
        positions.clear();
    }

    /**
     * Returns -1 instead of null, because callers treat any negative value as "no position".
     */
    public final int pollPosition() {
        if (!positions.isEmpty()) {
            try {
                Object polled = positions.pop();
                Intrinsics.checkExpressionValueIsNotNull(polled, "positionQue.pop()");
                return (int) polled;
            } catch (Exception e) {
                return -1;
            }
        } else {
            return -1;
        }
    }
}
