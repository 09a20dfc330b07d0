/*
 * Abstract row model of the feed: a subclass supplies the title, content, summary and image
 * actions, while category, subtitle and source name default to empty strings so a row without them
 * still binds. bindExtra is a no-op hook that a subclass may override.
 */
package com.tz.gg.newsfeed;

import java.util.List;

/**
 * One row of the news feed: a news item (FeedItem, BaiduFeedItem) or a native ad (NativeAdItem).
 * The texts that an ad row has no value for are empty.
 */
public abstract class Feed {
    /**
     * Set once at construction; FeedMapper passes the record's URL here, or "" when the record has
     * none.
     */
    private final String id;

    public Feed(String id) {
        this.id = id;
    }

    public abstract CharSequence getTitle();

    public abstract CharSequence getContent();

    public abstract CharSequence getSummary();

    public abstract List<ViewAction> getImages();

    public String getCategory() {
        return "";
    }

    public String getSubtitle() {
        return "";
    }

    public String getSourceName() {
        return "";
    }

    /**
     * Called with the row view each time the row is bound; a subclass that reports impressions
     * does it here.
     */
    public void bindExtra(Object extra) {
    }
}
