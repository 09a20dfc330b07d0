package com.tz.gg.appproxy.model.lock;

/**
 * The lock screen's page settings.
 */
public final class LockConfig {

    private LockConfig() {
    }

    /**
     * A page style: whether the page can be closed by the user.
     */
    public static final class Style {
        private final boolean closeEnabled;

        public Style(boolean closeEnabled) {
            this.closeEnabled = closeEnabled;
        }

        public boolean isCloseEnabled() {
            return closeEnabled;
        }
    }
}
