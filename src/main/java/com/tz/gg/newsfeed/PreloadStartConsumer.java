/*
 * Logs an ad-load start message when an ad load is subscribed and ignores the Disposable.
 * NewsFeedViewModel.insertAdAt attaches the shared INSTANCE through doOnSubscribe.
 */
package com.tz.gg.newsfeed;

import com.tz.gg.zz.lock.LockLog;

import app.strings.EncodedStrings;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

final class PreloadStartConsumer<T> implements Consumer<Disposable> {

    public static final PreloadStartConsumer INSTANCE = new PreloadStartConsumer();

    @Override
    public final void accept(Disposable disposable) {
        LockLog.INSTANCE.getLogger().info(EncodedStrings.INSTANCE.adLoadStartMessage());
    }
}
