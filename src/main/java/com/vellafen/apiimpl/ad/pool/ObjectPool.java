/*
 * Wraps a LinkedList behind synchronized methods. put appends at the tail, poll removes from the
 * head, and addFirst moves an item ahead of everything waiting.
 */
package com.vellafen.apiimpl.ad.pool;

import java.util.LinkedList;

/**
 * A first-in first-out queue of waiting items that can also take an item at its head. Safe to
 * use from several threads.
 */
public final class ObjectPool<T> {

    private final LinkedList<T> items = new LinkedList<>();

    /**
     * Takes the head item, or null when empty.
     */
    public synchronized T poll() {
        return items.poll();
    }

    public synchronized void put(T item) {
        items.addLast(item);
    }

    public synchronized void addFirst(T item) {
        items.addFirst(item);
    }

    /**
     * Removes only the first item equal to the given one; returns false when none matches.
     */
    public synchronized boolean remove(T item) {
        return items.remove(item);
    }

    public synchronized int size() {
        return items.size();
    }
}
