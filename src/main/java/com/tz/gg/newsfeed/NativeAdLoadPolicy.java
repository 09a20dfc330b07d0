/*
 * Singleton ad-loading pipeline: loadPolicy subscribes TimedParamsLoader on the io scheduler,
 * takes its single measured cost and flatMaps it through EmptyPolicyMapper into an empty
 * Observable, so the returned stream completes without emitting a Feed. The shared logger is also
 * used by TimedParamsLoader.
 */
package com.tz.gg.newsfeed;

import com.dn.vi.app.cm.xlog.LogManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class NativeAdLoadPolicy {
    public static final NativeAdLoadPolicy INSTANCE = new NativeAdLoadPolicy();
    private static final LogManager.TaggedLogger logger = LogManager.getLogger("NativeAdLoadPolicy");

    private NativeAdLoadPolicy() {
    }

    public final LogManager.TaggedLogger getLogger() {
        return logger;
    }

    public final Observable<Feed> loadPolicy() {
        Observable<Feed> updateParams = measureParamsLoad().flatMap(EmptyPolicyMapper.INSTANCE);
        return updateParams;
    }

    private final Observable<Feed> emptyPolicy() {
        Observable<Feed> empty = Observable.empty();
        return empty;
    }

    public final Observable<Long> measureParamsLoad() {
        Observable<Long> observable = Observable.create(TimedParamsLoader.INSTANCE).subscribeOn(Schedulers.io());
        return observable;
    }

    /**
     * Static bridge so EmptyPolicyMapper can reach the private emptyPolicy.
     */
    public static final Observable fallbackLoad(NativeAdLoadPolicy policy) {
        return policy.emptyPolicy();
    }
}
