/*
 * Provides the Android Context taken from NewsFeedArgs. Each get() asks args.getContext() again,
 * which reads the fragment's ContextProvider at that moment, so no Context is stored here.
 */
package com.tz.gg.newsfeed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextFactory implements Provider<Context> {

    private final NewsFeedArgs args;

    public ContextFactory(NewsFeedArgs args) {
        this.args = args;
    }

    public static ContextFactory create(NewsFeedArgs args) {
        return new ContextFactory(args);
    }

    public static Context provideContext(NewsFeedArgs args) {
        // If the provider has no context at call time, this throws a NullPointerException with the
        // given message.
        return Preconditions.checkNotNull(args.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(args);
    }
}
