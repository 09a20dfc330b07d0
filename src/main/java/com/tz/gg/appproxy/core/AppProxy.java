/*
 * Holds one process-wide AppProxy, created on first access through a Kotlin lazy built with
 * AppProxyInitializer. The Companion's getInstance and the static getLazyInstance both reach that
 * same Lazy.
 */
package com.tz.gg.appproxy.core;

import app.core.AppHost;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppProxy {
    public static final Companion Companion = new Companion(null);
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still construct a single
     * AppProxy.
     */
    private static final Lazy<AppProxy> instance = LazyKt.lazy(AppProxyInitializer.INSTANCE);

    public AppProxy() {
        // the core delegate is only wrapped lazily here and not read
        LazyKt.lazy(CoreDelegateInitializer.INSTANCE);
    }

    public static final class Companion {
        private Companion() {
        }

        public final AppProxy getInstance() {
            return resolveInstance();
        }

        private final AppProxy resolveInstance() {
            // getValue runs the initializer on the first call and returns the cached instance
            // after that.
            return (AppProxy) AppProxy.getLazyInstance().getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final void setCoreDelegate(AppHost appCoreDelegate) {
    }

    public static final Lazy getLazyInstance() {
        return instance;
    }
}
