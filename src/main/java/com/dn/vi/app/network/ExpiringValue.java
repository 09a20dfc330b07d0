/*
 * Holds a single value that reads as null once more than ttl milliseconds have passed since the
 * last setValue. A ttl of zero or less never expires.
 */
package com.dn.vi.app.network;

public class ExpiringValue<T> {
    private T value;
    private long ttl;
    private long writtenAt;

    public ExpiringValue(long ttlMillis) {
        this.ttl = ttlMillis <= 0 ? 0 : ttlMillis;
    }

    public final T getValue() {
        if (isExpired()) {
            value = null;
            return null;
        }
        return value;
    }

    public boolean isExpired() {
        if (ttl == 0) {
            return false;
        }
        // Math.abs treats a wall clock moved backwards the same as elapsed time; for example, with
        // a ttl of 1000 a jump of 2000 ms either way expires the value.
        return Math.abs(System.currentTimeMillis() - writtenAt) > ttl;
    }

    public final void setValue(T value) {
        this.value = value;
        this.writtenAt = System.currentTimeMillis();
    }
}
