/*
 * Parses one record from the API's short keys with Gson, maps it with FeedMapper, and checks which
 * key lands in which field of the news row. It also checks that the row keeps a reference to the
 * record it was built from.
 */
package com.tz.gg.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.tz.gg.zz.nfs.date.DateFormatKt;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Feed model: a record read from the API's keys is parsed (i split on '|' into image URLs, p in
 * seconds formatted as the date) and the mapper builds a news row from it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedModelTest {

    @Test
    public void aRecordBecomesANewsRowWithItsImages() {
        // p is in seconds: "1700000000" becomes the Date at 1700000000000 ms, formatted
        // year-month-day as the row's title.
        FeedData data = new Gson().fromJson("{\"f\":\"Daily\",\"u\":\"/news/7\",\"t\":\"Rain\",\"p\":\"1700000000\","
                + "\"i\":\"/a.png|/b.png|/c.png\",\"cmt_num\":\"2\",\"display\":\"js\",\"c\":\"image\"}", FeedData.class);

        // The record's keys land in crossed fields: t becomes the content, f the summary, u the
        // source name, display the subtitle and c the category.
        List<Feed> rows = FeedMapper.wrapFeeds(Collections.singletonList(data));

        FeedItem row = (FeedItem) rows.get(0);
        // The three '|'-separated paths give three image items.
        assertEquals(3, row.getImages().size());
        assertTrue(row.getImages().get(0) instanceof UrlImageItem);
        assertEquals("Rain", row.getContent());
        assertEquals("Daily", row.getSummary());
        assertEquals(DateFormatKt.formatDateYMD(new Date(1700000000000L)), row.getTitle());
        assertEquals("image", row.getCategory());
        assertEquals("js", row.getSubtitle());
        assertEquals("/news/7", row.getSourceName());
        // The record comes back as the same instance, not as an equal copy.
        assertSame(data, FeedMapper.getFeedData(row));
    }
}
