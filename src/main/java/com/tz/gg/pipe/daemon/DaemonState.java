/*
 * Marker interface with no methods. Its companion exposes one shared EmptyState instance, which
 * SdkDelegate.getState returns when no real state is available.
 */
package com.tz.gg.pipe.daemon;

public interface DaemonState {
    public static final Companion INSTANCE = Companion.SINGLETON;

    public static final class Companion {

        static final Companion SINGLETON;

        private static final DaemonState EMPTY;

        public DaemonState getEmpty() {
            return EMPTY;
        }

        private Companion() {
        }

        static {
            SINGLETON = new Companion();
            EMPTY = (DaemonState) (new EmptyState());
        }

        public static final class EmptyState implements DaemonState {
        }
    }
}
