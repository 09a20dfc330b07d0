/*
 * RxJava map step that turns a page of FeedData into Feed items through FeedMapper.wrapFeeds. A
 * Kotlin null check throws first on a null list. NewsFeedViewModel.loadFeed uses the shared
 * INSTANCE.
 */
package com.tz.gg.newsfeed;

import java.util.List;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class FeedToRepositoryMapper<T, R> implements Function<List<? extends FeedData>, List<? extends Feed>> {

    public static final FeedToRepositoryMapper INSTANCE = new FeedToRepositoryMapper();

    @NotNull
    @Override
    public final List<Feed> apply(List<? extends FeedData> it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        return FeedMapper.wrapFeeds(it);
    }
}
