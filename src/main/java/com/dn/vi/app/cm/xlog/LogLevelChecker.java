/*
 * Returns true when the given level is at or above the level LogManager currently reports.
 */
package com.dn.vi.app.cm.xlog;

public final class LogLevelChecker {

    public static final boolean isLoggable(int level) {
        return LogManager.getLogLevel() <= level;
    }

}
