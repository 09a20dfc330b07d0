/*
 * Drives the default feed loader for one tab through a fetch, drains the main looper so the
 * content answer arrives, and checks both the rows it emits and the tab list it publishes.
 */
package com.tz.gg.zz.nfs.baidufeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tz.gg.newsfeed.FeedData;
import com.tz.gg.newsfeed.NewsCate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.rxjava3.observers.TestObserver;

/**
 * The Baidu feed turns the content of its tab's channel into feed rows, without the ad records,
 * each with its kind and time; its tabs are the CPU channels, the first being the fallback 1022.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduFeedLoaderTest {

    @Test
    public void turnsContentIntoRowsWithoutAds() {
        DefaultBaiduFeedLoader loader = new DefaultBaiduFeedLoader("1043", RuntimeEnvironment.getApplication(), "app");
        // The observer attaches before the looper is drained, so the rows emitted during the drain
        // are captured.
        TestObserver<List<FeedData>> rows = loader.fetchFeeds(1, 10).test();
        shadowOf(Looper.getMainLooper()).idle();

        List<FeedData> list = rows.values().get(0);
        // Three rows remain after the ad records are dropped, and the last one is a video row.
        assertEquals(3, list.size());
        BaiduCpuFeedItem first = (BaiduCpuFeedItem) list.get(0);
        assertEquals("news", first.getCategory());
        assertEquals("2026-01-01 00:00", first.getFormattedTime());
        assertEquals("video", ((BaiduCpuFeedItem) list.get(2)).getCategory());

        // blockingFirst takes the first tab list emitted; twelve tabs are expected, and the
        // fallback channel leads them.
        List<NewsCate> tabs = loader.fetchCategories().blockingFirst();
        assertEquals(12, tabs.size());
        assertEquals("1022", tabs.get(0).getId());
    }
}
