/*
 * Passes each LockStateListener call on to every registered listener, so one object can serve
 * wherever a single listener is expected.
 */
package com.tz.gg.zz.lock;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each lock-state call on to every listener added, in the order they were added.
 */
public final class LockStateDispatcher implements LockStateListener {
    /**
     * With copy-on-write, listeners can be added while a dispatch loop runs. Each loop walks the
     * list as it was when the loop began, so a listener added during a call first hears the next
     * call.
     */
    private final CopyOnWriteArrayList<LockStateListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * addIfAbsent compares by equals, so adding the same listener twice still delivers each event
     * once.
     */
    public void addListener(LockStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void onLockShown() {
        for (LockStateListener listener : listeners) {
            listener.onLockShown();
        }
    }

    @Override
    public void onLockHidden() {
        for (LockStateListener listener : listeners) {
            listener.onLockHidden();
        }
    }

    @Override
    public void onLockError(Throwable e) {
        for (LockStateListener listener : listeners) {
            listener.onLockError(e);
        }
    }

    @Override
    public void onLockDismissed() {
        for (LockStateListener listener : listeners) {
            listener.onLockDismissed();
        }
    }

    @Override
    public void onScreenStateChanged(boolean screenOn) {
        for (LockStateListener listener : listeners) {
            listener.onScreenStateChanged(screenOn);
        }
    }
}
