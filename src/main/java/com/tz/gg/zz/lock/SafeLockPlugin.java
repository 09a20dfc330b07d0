/*
 * Wraps a single static LockStateDispatcher so that exceptions thrown while lock events are
 * delivered are logged and swallowed rather than reaching the caller. Listeners added through
 * addListener register on that dispatcher, which receives every event forwarded here.
 */
package com.tz.gg.zz.lock;

import com.dn.vi.app.cm.xlog.LogManager;

// Forwards every callback to the dispatcher and logs failures instead of throwing
public final class SafeLockPlugin implements LockStateListener {
    public static final SafeLockPlugin INSTANCE = new SafeLockPlugin();
    /**
     * One dispatcher is shared by all callers through the singleton.
     */
    private static final LockStateDispatcher delegate = new LockStateDispatcher();

    private SafeLockPlugin() {
    }

    @Override
    public void onLockShown() {
        try {
            delegate.onLockShown();
        } catch (Exception e) {
            LogManager.logException(e, "");
        }
    }

    @Override
    public void onLockHidden() {
        try {
            delegate.onLockHidden();
        } catch (Exception e) {
            LogManager.logException(e, "");
        }
    }

    @Override
    public void onLockError(Throwable e) {
        try {
            delegate.onLockError(e);
        } catch (Exception e2) {
            LogManager.logException(e2, "");
        }
    }

    @Override
    public void onLockDismissed() {
        try {
            delegate.onLockDismissed();
        } catch (Exception e) {
            LogManager.logException(e, "");
        }
    }

    @Override
    public void onScreenStateChanged(boolean screenOn) {
        try {
            delegate.onScreenStateChanged(screenOn);
        } catch (Exception e) {
            LogManager.logException(e, "");
        }
    }

    /**
     * Registration is not wrapped, so anything the dispatcher throws here reaches the caller.
     */
    public final void addListener(LockStateListener plugin) {
        delegate.addListener(plugin);
    }
}
