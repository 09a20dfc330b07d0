/*
 * Hands out tagged loggers for the lock feature and builds error code maps.
 */
package com.tz.gg.zz.lock;

import com.dn.vi.app.cm.xlog.LogManager;

import androidx.collection.ArrayMapKt;

import java.util.Map;

import kotlin.TuplesKt;

public final class LockLog {
    public static final LockLog INSTANCE = new LockLog();

    private LockLog() {
    }

    public final LogManager.TaggedLogger getTaLogger() {
        // Each call asks LogManager for the logger by tag; the tags used here are ta, kl, ul and
        // kh.
        LogManager.TaggedLogger scoped = LogManager.getLogger("ta");
        return scoped;
    }

    public final LogManager.TaggedLogger getLogger() {
        LogManager.TaggedLogger scoped = LogManager.getLogger("kl");
        return scoped;
    }

    /**
     * Static shortcuts to the kl logger for callers without the instance.
     */
    public static final LogManager.TaggedLogger getSharedLogger() {
        return INSTANCE.getLogger();
    }

    public static final void log(String msg) {
        INSTANCE.getLogger().debug(msg);
    }

    public final LogManager.TaggedLogger getUnlockLogger() {
        LogManager.TaggedLogger scoped = LogManager.getLogger("ul");
        return scoped;
    }

    public final LogManager.TaggedLogger getHomeLogger() {
        LogManager.TaggedLogger scoped = LogManager.getLogger("kh");
        return scoped;
    }

    /**
     * Returns a map with one errCode entry holding the code in decimal, so 404 becomes errCode
     * mapped to "404".
     */
    public static final Map<String, String> errorParams(int code) {
        return ArrayMapKt.arrayMapOf(TuplesKt.to("errCode", String.valueOf(code)));
    }
}
