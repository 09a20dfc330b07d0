/*
 * Counts app initialisations in key-value preferences and stores a timestamp next to the count.
 * getInitState reads both values, each defaulting to 0. recordInit increments the count and may
 * replace the timestamp. InitState carries the pair and reports whether the timestamp is unset or
 * lies within three seconds of now.
 */
package com.tz.gg.appproxy;

import com.dn.vi.app.repo.kv.KvPreferences;

public final class AppInitTracker {
    public static final AppInitTracker INSTANCE = new AppInitTracker();

    private AppInitTracker() {
    }

    public final InitState getInitState() {
        return new InitState(KvPreferences.INSTANCE.getInt3("appSdk:init:ct", 0), KvPreferences.INSTANCE.getLong2("appSdk:init:at", 0L));
    }

    public final void recordInit() {

        InitState state = getInitState();
        // The increment builds on the value just read. A first call stores 1 because the count
        // defaults to 0.
        KvPreferences.INSTANCE.putInt("appSdk:init:ct", state.getCount()+1);

        long at = state.getFirstInitAt();
        // stored time is refreshed only when unset or less than 3s away from now
        if (at < 3000L || (Math.abs(System.currentTimeMillis() - at) < 3000L)) {
            KvPreferences.INSTANCE.putLong("appSdk:init:at", System.currentTimeMillis());
        }
    }

    public static final class InitState {
        private final int count;
        private final long firstInitAt;

        public InitState(int count, long firstInitAt) {
            this.count = count;
            this.firstInitAt = firstInitAt;
        }

        public final int getCount() {
            return this.count;
        }

        public final long getFirstInitAt() {
            return this.firstInitAt;
        }

        public final boolean isWithinInitWindow() {
            // This is the same test as in recordInit. A value below 3000 ms counts as unset, and
            // any value within 3000 ms of the clock, before or after it, also returns true.
            if ((this.firstInitAt < 3000L) || (Math.abs(System.currentTimeMillis() - this.firstInitAt) < 3000L)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof InitState) {
                    InitState oi = (InitState) other;
                    return this.count == oi.count  && this.firstInitAt == oi.firstInitAt;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Both fields are combined, matching equals, so equal states produce equal hashes.
            return (this.count * 31) + Long.hashCode(this.firstInitAt);
        }

        @Override
        public String toString() {
            return "InitState(count=" + this.count + ", firstInitAt=" + this.firstInitAt + ')';
        }
    }
}
