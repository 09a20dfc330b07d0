/*
 * Builds a configured FeedBuilder lazily: loadFeed returns a cold Observable whose subscribe step
 * creates the builder with a click handler tied to the stored Context, then applies the
 * lock-screen flag, the channel id from category and, when a config flag is set, extra parameters
 * wrapped in ConfigWrapper. Each subscription builds a new FeedBuilder and emits it once before
 * completing; nothing runs until someone subscribes, and it runs on the subscribing thread.
 */
package com.tz.gg.newsfeed;

import android.content.Context;

import com.dn.vi.app.base.app.ProviderExtensionsKt;
import com.tz.gg.appproxy.config2.AdConfig;
import com.tz.gg.appproxy.config2.ConfigWrapper;
import com.tz.gg.zz.lock.LockLog;

import app.strings.EncodedStrings;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class FeedLoader {
    private final Context activity;
    private final String category;
    private final AdConfig cfg;
    private final boolean enabled;

    public final String getCategory() {
        return category;
    }

    public final AdConfig getConfig() {
        return cfg;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public FeedLoader(Context activity, String category, AdConfig cfg, boolean enabled) {
        this.activity = activity;
        this.category = category;
        this.cfg = cfg;
        this.enabled = enabled;
    }

    public Observable<FeedBuilder> loadFeed() {
        Observable<FeedBuilder> obs = Observable.create(new ObservableOnSubscribe<FeedBuilder>() {
            @Override
            public final void subscribe(ObservableEmitter<FeedBuilder> emitter) {
                LockLog.INSTANCE.getLogger().error(EncodedStrings.INSTANCE.feedLoadKey());
                // The same Context serves as the builder's context and, through
                // toActivityProvider, as the click handler's activity source.
                FeedBuilder feedBuilder = new FeedBuilder(getActivity(), new FeedClickHandler(ProviderExtensionsKt.toActivityProvider(getActivity())));
                boolean isBaidu = getConfig().isBaidu();
                feedBuilder.setLockScreen(isEnabled());
                if (isBaidu) {
                    feedBuilder.setBaiduParams(new ConfigWrapper(getConfig()));
                }
                feedBuilder.setChannelId(getCategory());
                // Skips emitting when the subscriber disposed during setup; the builder is then
                // dropped.
                if (!emitter.isDisposed()) {
                    emitter.onNext(feedBuilder);
                    emitter.onComplete();
                }
            }
        });
        return obs;
    }

    public final Context getActivity() {
        return this.activity;
    }
}
