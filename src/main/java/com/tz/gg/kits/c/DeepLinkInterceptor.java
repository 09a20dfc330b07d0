/*
 * Routes a path to a target string chosen by prefix, through one shared instance created lazily
 * and reached via companion.getInstance(). subscribe records prefix-to-target pairs. intercept
 * scans them, passes the matching target to a callback, and logs success or failure through a
 * tagged logger.
 */
package com.tz.gg.kits.c;

import com.dn.vi.app.cm.xlog.LogManager;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DeepLinkInterceptor {

    /**
     * Maps each prefix to its target; a second subscribe with the same prefix replaces the target.
     */
    private final HashMap<String, String> subscribers = new HashMap<>();

    /**
     * Sends paths that start with prefix to target.
     */
    public final void subscribe(String prefix, String target) {
        subscribers.put(prefix, target);
    }

    // Hands block the target of the first subscriber key that prefixes path, or "" when none fits.
    public final void intercept(String path, Function1<? super String, Unit> block) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(block, "block");
        // Keys are visited in HashMap order, which is not insertion order, so with overlapping
        // prefixes such as a and ab either one may win.
        for (String key : subscribers.keySet()) {
            Intrinsics.checkNotNullExpressionValue(key, "key");
            // The match is case-sensitive; for example, after subscribe("app/", "home"), the path
            // "app/news" hands "home" to block.
            if (StringsKt.startsWith(path, key, false)) {
                String next = subscribers.get(key);
                if (next == null) next = "";
                Intrinsics.checkNotNullExpressionValue(next, "subscribers[key] ?: \"\"");
                if (!(next.length() == 0)) {
                    companion.createLogger().info(path + " intercept suc ->" + next);
                    block.invoke(next);
                    return;
                } else {
                    // An empty target on the first matching key ends the scan and falls through to
                    // the failure path rather than trying other keys.
                    break;
                }
            }
        }
        companion.createLogger().error(path + " intercept fail: " + "IDeepLink not found intercept path");
        // block is called exactly once on every path, either with a target or with an empty
        // string.
        block.invoke("");
    }

    public static final class Companion {

        private Companion() {
        }

        public final DeepLinkInterceptor getInstance() {
            return (DeepLinkInterceptor) instanceLazy.getValue();
        }

        private final LogManager.TaggedLogger createLogger() {
            LogManager.TaggedLogger scoped = LogManager.getLogger("DeepLinkDispatchProxy");
            Intrinsics.checkNotNullExpressionValue(scoped, "VLog.scoped(\"DeepLinkDispatchProxy\")");
            return scoped;
        }

    }

    /**
     * SYNCHRONIZED mode builds the instance only once, even when first calls happen concurrently.
     */
    private static final Lazy<DeepLinkInterceptor> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public static final Companion companion = new Companion();
}
