package com.tz.gg.zz.lock;

import com.dn.vi.app.cm.xlog.VLog;

import i.b.b;

import java.util.Map;

import kotlin.TuplesKt;

/**
 * Hands out VLog loggers by short tag; each getter calls VLog.scoped on every access instead of
 * keeping one.
 */
public final class LockLog {
    public static final LockLog INSTANCE = new LockLog();

    private LockLog() {
    }

    public final VLog.TaggedLogger getTaLogger() {
        VLog.TaggedLogger scoped = VLog.scoped("ta");
        return scoped;
    }

    public final VLog.TaggedLogger getLogger() {
        VLog.TaggedLogger scoped = VLog.scoped("kl");
        return scoped;
    }

    public static final VLog.TaggedLogger getSharedLogger() {
        return INSTANCE.getLogger();
    }

    /**
     * Writes at debug level under the shared kl tag.
     */
    public static final void log(String msg) {
        INSTANCE.getLogger().debug(msg);
    }

    public final VLog.TaggedLogger getUnlockLogger() {
        VLog.TaggedLogger scoped = VLog.scoped("ul");
        return scoped;
    }

    public final VLog.TaggedLogger getHomeLogger() {
        VLog.TaggedLogger scoped = VLog.scoped("kh");
        return scoped;
    }

    /**
     * Puts the code as text under errCode, for example 404 gives the pair errCode to "404".
     */
    public static final Map<String, String> errorParams(int code) {
        return b.a(TuplesKt.to("errCode", String.valueOf(code)));
    }
}
