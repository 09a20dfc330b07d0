/*
 * Feed entry standing for one native ad: its id is the ad string prefixed with "ad:", it carries a
 * NativeAdEntity built from the same string, and it shows no title, content or images, only the
 * fixed summary "ad3".
 */
package com.tz.gg.newsfeed;

import com.vellafen.admodule.entity.NativeAdEntity;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NativeAdItem extends Feed {

    private final List<ViewAction> images = CollectionsKt.emptyList();
    private final NativeAdEntity adSource;
    /**
     * Mutable slot set through setPosition; defaults to 0.
     */
    private int position;

    @Override
    public CharSequence getTitle() {
        return "";
    }

    @Override
    public List<ViewAction> getImages() {
        return images;
    }

    @Override
    public CharSequence getSummary() {
        return "ad3";
    }

    public final NativeAdEntity getAdSource() {
        return this.adSource;
    }

    @Override
    public CharSequence getContent() {
        return "";
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int newValue) {
        position = newValue;
    }

    public NativeAdItem(String ad) {
        super("ad:" + ad);
        this.adSource = new NativeAdEntity(ad);
    }
}
