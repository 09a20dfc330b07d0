/*
 * Static setters that write the fragment's tracker and view-model factory fields directly, without
 * running the injection component.
 */
package com.tz.gg.newsfeed;

/**
 * 抽离dagger注入
 */
public final class FeedFieldInjector {
    public static void setAnalyseTracker(NewsFeedFragment fragment, NewsAnalytics.Reporter v) {
        fragment.analyseTracker = v;
    }

    public static void setViewModelFactory(NewsFeedFragment fragment, NewsFeedFragment.ViewModelFactory fac) {
        fragment.viewModelFactory = fac;
    }
}
