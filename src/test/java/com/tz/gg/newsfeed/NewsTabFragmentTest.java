/*
 * Starts FeedServer, hosts NewsTabFragment in a themed activity, and waits until the tab strip
 * holds the two categories from getTab and the first page has sent its getMsg request. It then
 * reads the tab titles, the pager's page count, the category id asked for, and the page fragment
 * from the tab fragment's child manager.
 */
package com.tz.gg.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * News tabs: the tabs fragment shows one tab per category of the feed API and, on its page, the
 * feed of that category.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTabFragmentTest {

    private FeedServer feed;

    @Before
    public void setUp() throws Exception {
        feed = new FeedServer();
    }

    @After
    public void tearDown() throws Exception {
        feed.shutdown();
    }

    @Test
    public void eachCategoryHasATabWithItsFeed() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set on the built activity before setup runs its creation.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        NewsTabFragment tabs = NewsTabFragment.Companion.newInstance(NewsAnalytics.defaultAdConfig(), false, true, false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        TabLayout strip = tabs.requireView().findViewById(R.id.tabs);
        ViewPager2 pager = tabs.requireView().findViewById(R.id.pagers);

        // Both conditions are awaited together, because the tabs and the first feed request arrive
        // separately.
        FeedServer.waitUntil(() -> strip.getTabCount() == 2 && !feed.feedRequests.isEmpty());
        // Each tab's custom view is a TextView that holds the category name.
        assertEquals("Top", ((TextView) strip.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Sport", ((TextView) strip.getTabAt(1).getCustomView()).getText().toString());
        assertEquals(2, pager.getAdapter().getItemCount());
        // The first feed request asks for ctype "1", the id the server gives the first category,
        // "Top".
        assertEquals("1", feed.feedRequests.get(0).getRequestUrl().queryParameter("ctype"));
        assertTrue(tabs.getChildFragmentManager().getFragments().get(0) instanceof NewsFeedFragment);
    }
}
