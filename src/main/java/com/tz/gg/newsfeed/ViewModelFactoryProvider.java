/*
 * An injection provider that builds a new NewsFeedFragment.ViewModelFactory on each get, asking
 * each of its three dependency providers for its current value at that moment. The static create
 * wraps the providers, and newInstance does the construction, so both paths yield the same kind of
 * factory.
 */
package com.tz.gg.newsfeed;

import com.dn.vi.app.base.app.ContextProvider;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider {
    private final Provider<FeedRepository.FeedService> loader;
    private final Provider<NewsAnalytics.Reporter> analyse;
    private final Provider<ContextProvider> activityProvider;

    /**
     *
     * @param analyse 埋点
     * @param activityProvider 上下文
     */
    public ViewModelFactoryProvider(Provider<FeedRepository.FeedService> loader,
                                    Provider<NewsAnalytics.Reporter> analyse,
                                    Provider<ContextProvider> activityProvider) {
        this.loader = loader;
        this.analyse = analyse;
        this.activityProvider = activityProvider;
    }


    /**
     * Static constructor used in place of new.
     */
    public static ViewModelFactoryProvider create(Provider<FeedRepository.FeedService> loader,
                                                  Provider<NewsAnalytics.Reporter> analyse,
                                                  Provider<ContextProvider> activityProvider) {
        return new ViewModelFactoryProvider(loader, analyse, activityProvider);
    }

    /**
     *
     * @param analyse 埋点
     * @param activityProvider 上下文
     */
    public static NewsFeedFragment.ViewModelFactory newInstance(FeedRepository.FeedService loader,
                                                     NewsAnalytics.Reporter analyse,
                                                     ContextProvider activityProvider) {
        return new NewsFeedFragment.ViewModelFactory(loader, analyse, activityProvider);
    }

    /**
     * Each call builds a distinct factory, and the dependencies are resolved at call time rather
     * than when this provider is made.
     */
    @Override
    public NewsFeedFragment.ViewModelFactory get() {
        return newInstance(loader.get(), analyse.get(), activityProvider.get());
    }
}
