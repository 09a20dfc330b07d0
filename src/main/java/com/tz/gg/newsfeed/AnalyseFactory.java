/*
 * Supplies the NewsAnalytics.Reporter for injection. Each get() takes a fresh TabActionHandler
 * from bindProvider and passes it to AnalyseModule.provideAnalyse, which returns that same
 * handler. A null result is rejected by Preconditions.checkNotNull with a NullPointerException.
 */
package com.tz.gg.newsfeed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AnalyseFactory implements Provider {

    public AnalyseFactory(AnalyseModule module, Provider<TabActionHandler> bindProvider) {
        this.module = module;
        this.bindProvider = bindProvider;
    }

    public static AnalyseFactory create(AnalyseModule module, Provider<TabActionHandler> bindProvider) {
        return new AnalyseFactory(module, bindProvider);
    }

    public static NewsAnalytics.Reporter provideAnalyse(AnalyseModule module, TabActionHandler bind) {
        return Preconditions.checkNotNull(module.provideAnalyse(bind), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NewsAnalytics.Reporter get() {
        // No caching here, so the Reporter's lifetime is whatever bindProvider gives on each call.
        return provideAnalyse(module, bindProvider.get());
    }

    private final AnalyseModule module;
    private final Provider<TabActionHandler> bindProvider;
}
