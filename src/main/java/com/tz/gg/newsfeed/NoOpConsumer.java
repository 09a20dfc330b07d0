/*
 * A stateless callback that ignores native ad load results, used where no load handling is needed.
 */
package com.tz.gg.newsfeed;

import com.vellafen.api.ad.model.AdLoadResult;
import com.vellafen.api.ad.model.config.AdItem;
import com.vellafen.api.util.Callback2;

/**
 * 空实现类
 */
final class NoOpConsumer<T> implements Callback2<AdLoadResult<AdItem>> {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void accept(AdLoadResult<AdItem> result) {
    }
}
