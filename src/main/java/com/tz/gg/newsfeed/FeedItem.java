/*
 * Adapts a parsed FeedData to the Feed display model. The text getters remap raw fields: the
 * formatted publish time is shown as title, the headline as content, the feed type as summary and
 * the url as source name, with null category, display and url read as empty strings. The
 * constructor turns each tag into a UrlImageItem once, so parseFields must have run on the raw
 * data first or the item has no images.
 */
package com.tz.gg.newsfeed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FeedItem extends Feed {
    private final FeedData raw;
    private final List<ViewAction> images;

    @Override
    public CharSequence getTitle() {
        return raw.getFormattedTime();
    }

    @Override
    public CharSequence getContent() {
        return raw.getTitle();
    }

    @Override
    public String getCategory() {
        String s = raw.getCategory();
        return s != null ? s : "";
    }

    @Override
    public String getSubtitle() {
        String display = raw.getDisplay();
        return display != null ? display : "";
    }

    @Override
    public CharSequence getSummary() {
        return raw.getFeedType();
    }

    @Override
    public String getSourceName() {
        String s = raw.getUrl();
        return s != null ? s : "";
    }

    @Override
    public List<ViewAction> getImages() {
        return images;
    }

    public FeedItem(String id, FeedData raw) {
        super(id);
        this.raw = raw;
        List<String> tags = raw.getTags();
        List<ViewAction> items;
        if (tags != null) {
            items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
            for (String url : tags) {
                items.add(new UrlImageItem(url));
            }
        } else {
            items = CollectionsKt.emptyList();
        }
        this.images = items;
    }

    public final FeedData getRaw() {
        return this.raw;
    }

}
