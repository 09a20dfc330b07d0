/*
 * Observable source for NativeAdLoadPolicy: each subscription logs and emits one elapsed-time
 * value, then completes, unless the subscriber has already disposed.
 */
package com.tz.gg.newsfeed;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

final class TimedParamsLoader<T> implements ObservableOnSubscribe<Long> {
    public static final TimedParamsLoader INSTANCE = new TimedParamsLoader();

    @Override
    public final void subscribe(ObservableEmitter<Long> emitter) {
        long start = System.currentTimeMillis();
        // The two timestamps are read back to back with nothing in between, so cost is usually 0.
        long cost = System.currentTimeMillis() - start;
        NativeAdLoadPolicy.INSTANCE.getLogger().debug("ads params load cost: " + cost);
        if (!emitter.isDisposed()) {
            emitter.onNext(cost);
            emitter.onComplete();
        }
    }
}
