/*
 * Looks a key up in the shared ExpiringCache from Companion.getInstance(), writes any non-null hit
 * back under the same key, and returns it cast to T without a runtime check.
 */
package com.dn.vi.app.base.app.t;

import com.dn.vi.app.base.cache.ExpiringCache;

import kotlin.jvm.internal.Intrinsics;

public final class PeekKt {
    public static final <T> T peekValue(ExpiringCache $this$peek, Object key) {
        Intrinsics.checkNotNullParameter($this$peek, "$this$peek");
        Intrinsics.checkNotNullParameter(key, "key");
        ExpiringCache cache = ExpiringCache.Companion.getInstance();
        Object value = cache.get(key);

        // Only null fails this test, so a miss returns null and nothing is written.
        if (!(value instanceof Object))
            value = null;

        Object unsafeCast = value;

        if (unsafeCast != null)
            cache.put(key, unsafeCast);

        return (T) unsafeCast;
    }
}
