/*
 * Logs a failed ad load through LockLog's logger: first an error message, then the throwable's
 * stack trace under a tag. NewsFeedViewModel.insertAdAt uses the shared INSTANCE as its error
 * handler.
 */
package com.tz.gg.newsfeed;

import com.tz.gg.zz.lock.LockLog;

import app.strings.EncodedStrings;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorLogConsumer<T> implements Consumer<Throwable> {

    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void accept(Throwable throwable) {
        LockLog.INSTANCE.getLogger().error(EncodedStrings.INSTANCE.adLoadFailedMessage());
        LockLog.INSTANCE.getLogger().errorStackTrace(throwable, EncodedStrings.INSTANCE.adLoadErrorTag());
    }
}
