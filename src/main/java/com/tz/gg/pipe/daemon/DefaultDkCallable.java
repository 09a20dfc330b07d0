/*
 * Default dk supplier that DaemonParams uses when mask bit 64 is set; each call returns the same
 * constant string.
 */
package com.tz.gg.pipe.daemon;

import java.util.concurrent.Callable;

final class DefaultDkCallable implements Callable<String> {
    @Override
    public final String call() {
        return "qq";
    }

    public static final DefaultDkCallable INSTANCE;

    static {
        INSTANCE = new DefaultDkCallable();
    }
}
