/*
 * Supplies a Long for RemoteConfig's fbPeriodValue cache: blank text or exactly "0" becomes null,
 * and other text goes through toLongOrNull. The text is fixed as empty, so call() returns null
 * every time.
 */
package com.tz.gg.appproxy.config2;

import static kotlin.jvm.internal.Intrinsics.areEqual;

import kotlin.text.StringsKt;

public final class BlankDelayProvider<V> implements java.util.concurrent.Callable<java.lang.Long> {
    @java.lang.Override
    public final java.lang.Long call() {
        java.lang.String value = "";
        int skip = 1;
        int empty = value == null || value.length() == 0 ? skip : 0;
        if (empty != 0) {
            value = null;
        }
        if (value != null) {
            // skip stays 1 only for "0", which then clears value.
            if (!areEqual(value, "0")) {
                skip = 0;
            }
            if (skip != 0) {
                value = null;
            }
        }
        if (value != null) {
            return StringsKt.toLongOrNull(value);
        }
        return null;
    }
}
