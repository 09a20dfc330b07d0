/*
 * Kotlin Function0 singleton used as the initializer for OpenApiLogger's lazy logger; since
 * LazyKt.lazy defaults to synchronized mode, invoke normally runs once per OpenApiLogger.
 */
package com.vellafen.platformlib.logging;

import com.dn.vi.app.cm.xlog.LogManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the "OpenApi" tagged logger on first use
final class OpenApiLoggerHolder extends Lambda<LogManager.TaggedLogger> implements Function0<LogManager.TaggedLogger> {

    OpenApiLoggerHolder() {
        super(0);
    }

    @Override
    public LogManager.TaggedLogger invoke() {
        return LogManager.getTaggedLogger("OpenApi");
    }

    public static final OpenApiLoggerHolder INSTANCE = new OpenApiLoggerHolder();
}
