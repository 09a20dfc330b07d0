/*
 * Singleton logging entry point. Its methods check tag and msg, then pass a fixed level to the
 * shared LogManager, which drops the call when it is disabled or has no delegate. The $default
 * forms, and their aliases d and logDefault, use a null throwable when mask bit 4 is set.
 */
package com.vellafen.api.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class LogHelper {

    @NotNull
    public static final LogHelper INSTANCE = new LogHelper();

    private LogHelper() {
    }

    public final void logError(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // 6 equals the value of android.util.Log.ERROR.
        LogManager.Companion.getInstance().log(6, tag, msg, throwable);
    }

    public static void logError$default(LogHelper logHelper, String str, String str2, Throwable th, int i2, Object obj) {
        // Bit 4 marks the throwable as omitted, so mask 4 logs with null even if th was set; other
        // bits are ignored.
        if ((i2 & 4) != 0) {
            th = null;
        }
        logHelper.logError(str, str2, th);
    }

    public final void logDebug(@NonNull String tag, @NonNull String msg, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // 4 equals the value of android.util.Log.INFO.
        LogManager.Companion.getInstance().log(4, tag, msg, throwable);
    }

    public static void logDebug$default(LogHelper logHelper, String str, String str2, Throwable th, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            th = null;
        }
        logHelper.logDebug(str, str2, th);
    }

    public final void logDebug(@NonNull String tag, @NonNull String msg) {
        logDebug(tag, msg, null);
    }

    /**
     * The short name callers use for logDebug$default.
     */
    public static void d(LogHelper logHelper, String str, String str2, Throwable th, int i2, Object obj) {
        logDebug$default(logHelper, str, str2, th, i2, obj);
    }

    /**
     * The other name callers use for logDebug$default.
     */
    public static void logDefault(LogHelper logHelper, String str, String str2, Throwable th, int i2, Object obj) {
        logDebug$default(logHelper, str, str2, th, i2, obj);
    }
}
