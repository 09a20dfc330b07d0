/*
 * Default logger supplier that DaemonParams uses when mask bit 8 is set. Each call asks LogManager
 * for its global logger instead of caching one.
 */
package com.tz.gg.pipe.daemon;

import java.util.concurrent.Callable;

import com.dn.vi.app.cm.xlog.LogManager;

final class DefaultLogCallable implements Callable<LogManager.TaggedLogger> {
    @Override
    public final LogManager.TaggedLogger call() {
        return LogManager.getGlobalLogger();
    }

    public static final DefaultLogCallable INSTANCE;

    static {
        INSTANCE = new DefaultLogCallable();
    }
}
