/*
 * Immutable category value read by the tab screen: getName labels the tab, and getId becomes the
 * channel id of that tab's feed. status is stored but has no getter.
 */
package com.tz.gg.newsfeed;

/**
 * One news category (tab) as the feed API's getTab lists it: its name, id and status ("show").
 */
public final class NewsCate {
    private final String name;
    private final String id;
    private final String status;

    public NewsCate(String name, String id, String status) {
        this.name = name;
        this.id = id;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
