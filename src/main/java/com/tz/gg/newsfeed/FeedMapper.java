/*
 * Static helpers between feed records and rows. wrapFeeds maps a page of FeedData into Feed rows
 * in the same order, and getFeedData goes the other way for a single row. Baidu records are told
 * apart by their type, BaiduCpuFeedItem, and not by any field.
 */
package com.tz.gg.newsfeed;

import com.tz.gg.zz.nfs.baidufeed.BaiduCpuFeedItem;
import com.tz.gg.zz.nfs.baidufeed.BaiduFeedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the feed's data into rows: a Baidu record into a BaiduFeedItem, any other into a FeedItem.
 */
public final class FeedMapper {
    private FeedMapper() {
    }

    /**
     * Parses each record's fields first (image URLs, date), as FeedItem needs; the row's id is the
     * record's URL.
     */
    public static List<Feed> wrapFeeds(List<? extends FeedData> feeds) {
        // Sized to the input, one row per record; an empty page gives an empty list.
        List<Feed> rows = new ArrayList<>(feeds.size());
        for (FeedData data : feeds) {
            // Changes each record in place before it is wrapped.
            data.parseFields();
            // A null URL becomes "", so every row gets a non-null id.
            String id = data.getUrl() != null ? data.getUrl() : "";
            // The Baidu type is tested first; every other record falls through to FeedItem.
            if (data instanceof BaiduCpuFeedItem) {
                rows.add(new BaiduFeedItem(id, (BaiduCpuFeedItem) data));
            } else {
                rows.add(new FeedItem(id, data));
            }
        }
        return rows;
    }

    /**
     * The record behind a row, or null for a row without one (an ad).
     */
    public static Object getFeedData(Feed feed) {
        if (feed instanceof FeedItem) {
            return ((FeedItem) feed).getRaw();
        }
        if (feed instanceof BaiduFeedItem) {
            return ((BaiduFeedItem) feed).getCpuData();
        }
        return null;
    }
}
