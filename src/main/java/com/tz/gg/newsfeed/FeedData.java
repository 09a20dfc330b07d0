/*
 * Gson model of one feed entry read from short JSON keys, plus two derived fields filled after
 * parsing: parseFields splits the i field on '|' into tags and turns the p field, seconds since
 * the epoch, into a string through DateFormatKt.formatDateYMD. FeedItem later turns the tags into
 * image items and shows formattedTime as its title.
 */
package com.tz.gg.newsfeed;

import com.google.gson.annotations.SerializedName;
import com.tz.gg.zz.nfs.date.DateFormatKt;

import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

public class FeedData {
    @SerializedName("f")
    private String feedType = "";

    @SerializedName("u")
    private String url = "";

    @SerializedName("t")
    private String title = "";

    @SerializedName("p")
    private String publishTime = "";

    @SerializedName("i")
    private String id = "";

    @SerializedName("cmt_num")
    private String commentCount = "";

    @SerializedName("display")
    private String display = "";

    @SerializedName("c")
    private String category = "";

    /**
     * transient keeps these out of Gson; they stay at their defaults until parseFields or the
     * setters run.
     */
    private transient String formattedTime = "";

    private transient List<String> tags;

    public final void formatPublishTime() {
        Long timestamp = StringsKt.toLongOrNull(publishTime);
        if (timestamp != null) {
            // Seconds to milliseconds, for example p = "1600000000" gives 1600000000000 ms. A
            // non-numeric or empty p leaves formattedTime unchanged.
            long time = timestamp * 1000L;
            formattedTime = DateFormatKt.formatDateYMD(new Date(time));
        }
    }

    public final String getCategory() {
        return category;
    }

    public final String getFormattedTime() {
        return formattedTime;
    }

    public final String getFeedType() {
        return feedType;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final String getDisplay() {
        return display;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final void parseFields() {
        parseTags();
        formatPublishTime();
    }

    public final void setCategory(String cat) {
        this.category = cat;
    }

    public final void setFormattedTime(String s) {
        formattedTime = s;
    }

    public final void setFeedType(String s) {
        feedType = s;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }

    public final void setTitle(String s) {
        title = s;
    }

    public final void parseTags() {
        CharSequence charSequence = id;
        if (!(charSequence == null || charSequence.length() == 0)) {
            // Split keeps empty pieces, so "a||b" yields [a, , b], and an id without '|' gives a
            // one-element list; tags stays null when id is empty.
            List<String> split = StringsKt.split(id, new char[]{'|'}, false, 0);
            if (!(split == null || split.isEmpty())) {
                this.tags = split;
            }
        }
    }
}
