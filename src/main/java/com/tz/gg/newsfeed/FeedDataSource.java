/*
 * FeedService bound to one tab: fetchFeeds loads a page of that tab through the shared
 * FeedRepository, and fetchCategories delegates to the repository unchanged. Both return the
 * repository's Observables as they are.
 */
package com.tz.gg.newsfeed;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;

public final class FeedDataSource implements FeedRepository.FeedService {
    private final String tab;

    @Inject
    public FeedDataSource(final String tab) {
        this.tab = tab;
    }

    @Override
    public Observable<List<FeedData>> fetchFeeds(int page, int pageSize) {
        return FeedRepository.INSTANCE.fetchFeedsByCategory(tab, page);
    }

    @Override
    public Observable<List<NewsCate>> fetchCategories() {
        return FeedRepository.INSTANCE.fetchCategories();
    }
}
