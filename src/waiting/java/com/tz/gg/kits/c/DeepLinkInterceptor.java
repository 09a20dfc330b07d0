package com.tz.gg.kits.c;

import com.dn.vi.app.cm.xlog.LogManager;

import java.util.HashMap;

import n.b0.c.l_2;
import n.e_2;
import n.g_2;
import n.j_2;
import n.u;

public final class DeepLinkInterceptor {

    /**
     * Maps a path prefix key to its target string.
     */
    private final HashMap<String, String> subscribers = new HashMap<>();

    // Hands block the target of the first subscriber key that prefixes path, or "" when none fits.
    public final void intercept(String path, l_2<? super String, u> block) {
        n.b0.d.l_2.f(path, "path");
        n.b0.d.l_2.f(block, "block");
        // HashMap order is unspecified, so when several keys prefix the path, which one wins is
        // not fixed.
        for (String key : subscribers.keySet()) {
            n.b0.d.l_2.e(key, "key");
            if (n.h0.g_2.I(path, key, false, 2, null)) {
                String next = subscribers.get(key);
                if (next == null) next = "";
                n.b0.d.l_2.e(next, "subscribers[key] ?: \"\"");
                // A matching key with an empty target ends the search and goes to the failure path
                // instead of trying other keys.
                if (!(next.length() == 0)) {
                    companion.createLogger().info(path + " intercept suc ->" + next);
                    block.e(next);
                    return;
                } else {
                    break;
                }
            }
        }
        // block is always called exactly once, with "" on failure.
        companion.createLogger().error(path + " intercept fail: " + "IDeepLink not found intercept path");
        block.e("");
    }

    public static final class Companion {

        private Companion() {
        }

        public final DeepLinkInterceptor getInstance() {
            return (DeepLinkInterceptor) instanceLazy.getValue();
        }

        private final LogManager.TaggedLogger createLogger() {
            LogManager.TaggedLogger scoped = LogManager.getLogger("DeepLinkDispatchProxy");
            n.b0.d.l_2.e(scoped, "VLog.scoped(\"DeepLinkDispatchProxy\")");
            return scoped;
        }

    }

    /**
     * Built once, on the first getInstance, under SYNCHRONIZED mode.
     */
    private static final e_2<DeepLinkInterceptor> instanceLazy = g_2.a(j_2.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public static final Companion companion = new Companion();
}
