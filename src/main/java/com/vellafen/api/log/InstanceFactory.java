/*
 * Kotlin function given to LazyKt.lazy for LogManager's shared instance; each invoke builds a new
 * LogManager with logging enabled, and the lazy keeps only the first.
 */
package com.vellafen.api.log;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<LogManager> implements Function0<LogManager> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final LogManager invoke() {
        return new LogManager();
    }
}
