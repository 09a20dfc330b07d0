/*
 * Paging start index and ad spacing used by NewsFeedViewModel when it loads pages.
 */
package com.tz.gg.newsfeed;

public class NewsFeedConstants {
    public static final int minIndex = 0;
    public static final int defaultAdGap = 2;
}
