/*
 * Keeps per-request state for an ad load or show. A main-thread Handler runs the timeout, and
 * postStatus sets the milestone flags before forwarding to the subclass hook. Subclasses implement
 * onTimeout and may override onStatus; the flags are read through isLoaded, isShown and isClosed.
 */
package com.vellafen.apiimpl.ad.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vellafen.apiimpl.ad.view.AdStatus;

/**
 * Base of the load and open callbacks: a timer that ends in onTimeout on the main thread, and
 * the statuses posted so far (loaded, shown, closed), each handed on to onStatus.
 */
public abstract class AdCallback {

    /**
     * Bound to the main looper, so onTimeout always runs on the main thread, whatever thread
     * started the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable kept for the object's lifetime, so removeCallbacks can find and drop the
     * pending post.
     */
    private final Runnable timeoutTask = this::onTimeout;
    private long startTime = SystemClock.elapsedRealtime();
    private volatile boolean loaded;
    private volatile boolean shown;
    private volatile boolean closed;

    /**
     * Starts (or restarts) the timer: onTimeout runs after timeoutMs unless cancelTimer comes first.
     */
    public final void startTimer(long timeoutMs) {
        // Removing first keeps at most one timeout pending, so a restart never fires onTimeout
        // twice.
        handler.removeCallbacks(timeoutTask);
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(timeoutTask, timeoutMs);
    }

    public final void cancelTimer() {
        handler.removeCallbacks(timeoutTask);
    }

    /**
     * Milliseconds since the timer was last started (or since this callback was made).
     */
    public final long getElapsedTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }

    public final void postStatus(AdStatus adStatus, String desc) {
        // Once set, a flag stays true; nothing here clears it. Other statuses change no flag.
        if (adStatus == AdStatus.LOAD_SUCCESS) {
            loaded = true;
        } else if (adStatus == AdStatus.SHOW_SUCCESS) {
            shown = true;
        } else if (adStatus == AdStatus.CLOSE) {
            closed = true;
        }
        // onStatus never receives null; a null desc arrives as the empty string.
        onStatus(adStatus, desc == null ? "" : desc);
    }

    /**
     * Bit 2 of the mask replaces desc with the empty text.
     */
    public static void postStatusDefault(AdCallback callback, AdStatus adStatus, String desc, int mask, Object obj) {
        callback.postStatus(adStatus, (mask & 2) != 0 ? "" : desc);
    }

    public void onStatus(AdStatus adStatus, String desc) {
    }

    public abstract void onTimeout();

    public final boolean isLoaded() {
        return loaded;
    }

    public final boolean isShown() {
        return shown;
    }

    public final boolean isClosed() {
        return closed;
    }
}
