/*
 * Logs a feed-load start message when a load is subscribed and ignores the Disposable it receives.
 * NewsFeedViewModel.loadFeed attaches the shared INSTANCE through doOnSubscribe.
 */
package com.tz.gg.newsfeed;

import com.tz.gg.zz.lock.LockLog;

import app.strings.EncodedStrings;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

final class LoadStartConsumer<T> implements Consumer<Disposable> {

    public static final LoadStartConsumer INSTANCE = new LoadStartConsumer();

    @Override
    public final void accept(Disposable invoke) {
        LockLog.INSTANCE.getLogger().info(EncodedStrings.INSTANCE.feedLoadStartMessage());
    }
}
