/*
 * Gson model of the answer's data object; list is filled by reflection from the "list" field and
 * stays null when that field is absent.
 */
package com.tz.gg.newsfeed;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of a feed API answer: the list it carries under "list".
 */
public final class ResponseWrapper<T> {
    @SerializedName("list")
    private T list;

    public T getList() {
        return list;
    }
}
