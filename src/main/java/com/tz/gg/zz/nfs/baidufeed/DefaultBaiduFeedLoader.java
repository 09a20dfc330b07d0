/*
 * BaiduFeedLoader variant whose categories come from a CateTabsLoader created per instance; feed
 * loading is inherited unchanged.
 */
package com.tz.gg.zz.nfs.baidufeed;

import android.content.Context;

import com.tz.gg.newsfeed.FeedRepository;

import javax.inject.Inject;
import javax.inject.Named;

public final class DefaultBaiduFeedLoader extends BaiduFeedLoader {

    /**
     * One per loader, so fetchCategories returns the fixed news tabs.
     */
    private final FeedRepository.FeedService defaultTabLoader = new CateTabsLoader();

    @Inject
    public DefaultBaiduFeedLoader(String tabCate, Context activity, @Named("baiduId") String appId) {
        super(tabCate, activity, appId);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabCate, "tabCate");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appId, "appId");
    }

    @Override
    public FeedRepository.FeedService tabLoader() {
        return defaultTabLoader;
    }
}
