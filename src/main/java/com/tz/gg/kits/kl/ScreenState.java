package com.tz.gg.kits.kl;

import android.content.Context;
import android.os.PowerManager;
import android.os.SystemClock;

import com.dn.vi.app.base.app.AppHolder;

/**
 * Whether the screen is on, and how long ago it last turned on or off.
 */
public final class ScreenState {

    private static final ScreenState INSTANCE = new ScreenState();

    private boolean screenOn;

    private long changedAt;

    private ScreenState() {
    }

    public static ScreenState getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the screen state again; a change (or force) restarts the elapsed time. True while the
     * screen is on.
     */
    public final synchronized boolean refresh(Boolean force) {
        PowerManager power = (PowerManager) AppHolder.context().getSystemService(Context.POWER_SERVICE);
        boolean on = power != null && power.isInteractive();
        if (Boolean.TRUE.equals(force) || on != screenOn || changedAt == 0L) {
            screenOn = on;
            changedAt = SystemClock.elapsedRealtime();
        }
        return on;
    }

    /**
     * Milliseconds since the screen state last changed.
     */
    public final synchronized long elapsed() {
        return SystemClock.elapsedRealtime() - changedAt;
    }
}
