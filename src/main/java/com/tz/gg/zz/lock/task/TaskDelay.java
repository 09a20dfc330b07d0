/*
 * Maps a priority to its start delay with one threshold. delayFor(10) or any higher priority gives
 * 0 ms, and delayFor(1) gives 500 ms.
 */
package com.tz.gg.zz.lock.task;

/**
 * How long a task of a priority waits before it starts: the highest priorities start at once,
 * lower ones wait so that a higher task added meanwhile goes first.
 */
public final class TaskDelay {
    public static final int PRIORITY_HIGH = 10;
    public static final long LOW_PRIORITY_DELAY_MS = 500L;

    private TaskDelay() {
    }

    public static long delayFor(int priority) {
        return priority >= PRIORITY_HIGH ? 0L : LOW_PRIORITY_DELAY_MS;
    }
}
