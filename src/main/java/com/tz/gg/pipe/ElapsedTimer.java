/*
 * Measures realtime since start, frozen at the last pause, and throttle uses that to let an action
 * through once per duration. A startTime of 0 means never started and reads as -1.
 */
package com.tz.gg.pipe;

import android.os.SystemClock;

public final class ElapsedTimer {
    private long startTime;
    private long pauseTime;

    public final long start() {
        long time = SystemClock.elapsedRealtime();
        this.startTime = time;
        this.pauseTime = 0;
        return time;
    }

    public final long getElapsed() {
        if (startTime == 0) {
            return -1;
        }
        long lastTime = pauseTime;
        if (lastTime <= 0) {
            lastTime = SystemClock.elapsedRealtime();
        }
        return Math.abs(startTime - lastTime);
    }

    public final long pause() {
        long lastTime = SystemClock.elapsedRealtime();
        this.pauseTime = lastTime;
        return 0;
    }

    /**
     * Started 1500 ms ago, throttle(1000) restarts and returns 1500, and an immediate second call
     * returns -1; if never started it restarts and returns 0.
     */
    public final long throttle(long duration) {
        long elapsedMs = getElapsed();
        if (elapsedMs == -1 || elapsedMs > duration) {
            this.start();
            return Math.max(elapsedMs, 0);
        }
        return -1;
    }
}
