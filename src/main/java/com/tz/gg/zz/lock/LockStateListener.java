/*
 * Callback set that LockStateDispatcher implements and relays, method by method, to its own
 * listeners.
 */
package com.tz.gg.zz.lock;

/**
 * Hears the lock screen's state: shown, hidden, failed, dismissed, and the screen turning on or off.
 */
public interface LockStateListener {
    void onLockShown();

    void onLockHidden();

    void onLockError(Throwable e);

    void onLockDismissed();

    void onScreenStateChanged(boolean screenOn);
}
