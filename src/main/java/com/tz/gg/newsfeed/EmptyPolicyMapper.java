/*
 * flatMap step for NativeAdLoadPolicy.loadPolicy: it ignores the emitted Long and maps every value
 * to the policy's empty Observable, so the combined stream completes without emitting a Feed.
 */
package com.tz.gg.newsfeed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class EmptyPolicyMapper<T, R> implements Function<Long, ObservableSource<? extends Feed>> {
    public static final EmptyPolicyMapper INSTANCE = new EmptyPolicyMapper();

    @Override
    public final ObservableSource<? extends Feed> apply(Long value) {
        return NativeAdLoadPolicy.fallbackLoad(NativeAdLoadPolicy.INSTANCE);
    }
}
