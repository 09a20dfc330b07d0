/*
 * Routes feed item clicks: Baidu items go to their own performClick, and everything else goes to
 * an optional fallback listener.
 */
package com.tz.gg.zz.nfs.baidufeed;

import android.view.View;

import com.tz.gg.newsfeed.Feed;
import com.tz.gg.newsfeed.FeedItemClickListener;
import com.tz.gg.newsfeed.FeedMapper;

public final class FeedClickDelegate implements FeedItemClickListener {

    private final FeedItemClickListener fallback;

    public FeedClickDelegate(FeedItemClickListener fallback) {
        this.fallback = fallback;
    }

    @Override
    public void onItemClick(Feed feed, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feed, "feed");
        // FeedMapper gives the data behind the feed; only a BaiduCpuFeedItem is handled here.
        Object item = FeedMapper.getFeedData(feed);
        if (item instanceof BaiduCpuFeedItem) {
            ((BaiduCpuFeedItem) item).performClick(view);
        } else {
            // With no fallback, clicks on other items are dropped.
            if (fallback != null) {
                fallback.onItemClick(feed, view);
            }
        }
    }
}
