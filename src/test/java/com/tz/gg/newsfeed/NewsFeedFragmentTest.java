/*
 * Runs the feed list fragment against FeedServer, with a fresh server and activity for each test.
 * show() builds the fragment through FeedLoader and commits it at once so its view exists. Every
 * check waits with FeedServer.waitUntil, because answers arrive on network threads and reach the
 * list through the main looper. The first test is a fixed sequence in which each step relies on
 * the page count left by the previous one: page 0, page 1 on scroll, a failed refresh, a plain
 * load for page 2, then a good refresh back to page 0.
 */
package com.tz.gg.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dn.vi.app.base.adapter.MultiTypeAdapter;
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;
import com.tz.gg.pipe.web.WebDialogFragment;
import com.tz.gg.zz.lock.ui.ShowState;
import com.tz.gg.zz.lock.ui.ShowStateHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Feed list screen: the fragment that FeedLoader's builder makes loads page 0 from the feed API,
 * shows the news with ad rows at 2 and 6 (the lock screen's reporter hears of the success), loads
 * page 1 at the bottom, keeps its page count when a refresh fails, refreshes from page 0, hands a
 * tapped item to the listener set with setFeedListener, and shows the error view with its ad
 * container when the first load fails (an answer with an errno other than 0 too).
 * Without a listener, a tapped item opens its page in the routed web dialog, which runs the item's
 * script once loaded and, closed, lets the ad dialog show.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedFragmentTest {

    private FeedServer feed;
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server is built first, so its URL is already stored when the fragment starts
        // loading.
        feed = new FeedServer();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        feed.shutdown();
    }

    private NewsFeedFragment show() {
        // loadFeed emits a builder whose build3 makes the fragment, which the cast below takes to
        // be a NewsFeedFragment.
        Fragment fragment = new FeedLoader(activity, "", NewsAnalytics.defaultAdConfig(), true)
                .loadFeed().blockingFirst().build3();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        return (NewsFeedFragment) fragment;
    }

    @Test
    public void pagesShowWithAdsLoadMoreAndRefreshFromTheFirst() throws Exception {
        NewsFeedFragment fragment = show();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();

        // Ten news rows plus two ad rows make 12.
        FeedServer.waitUntil(() -> adapter.getItemCount() >= 12);
        assertEquals("0", feed.feedRequests.get(0).getRequestUrl().queryParameter("page"));
        // The ads sit between news rows at positions 2 and 6, so news item 0-0 stays at position
        // 0.
        assertTrue(adapter.getItems().get(2) instanceof NativeAdItem);
        assertTrue(adapter.getItems().get(6) instanceof NativeAdItem);
        FeedItem first = (FeedItem) adapter.getItems().get(0);
        assertEquals("News 0-0", first.getContent());
        // Two images, from the two URLs the server joins with '|'.
        assertEquals(2, first.getImages().size());
        // the lock screen's reporter hears of the refresh's success
        FeedServer.waitUntil(() -> ShowStateHolder.INSTANCE.getState().getValue() == ShowState.SUCCESS);
        List<Feed> clicked = new ArrayList<>();
        fragment.setFeedListener((item, view) -> clicked.add(item));
        // Waits until row 0 is laid out, so it has a view holder to click.
        FeedServer.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertSame(first, clicked.get(0));

        // Scrolling to the last item triggers the load of page 1.
        list.scrollToPosition(adapter.getItemCount() - 1);
        // A second page adds another 12 rows, making 24.
        FeedServer.waitUntil(() -> adapter.getItemCount() >= 24);
        assertEquals("1", feed.feedRequests.get(1).getRequestUrl().queryParameter("page"));
        // Position 12 is the first row of the second page.
        assertEquals("News 1-0", ((Feed) adapter.getItems().get(12)).getContent());

        list.scrollToPosition(0);
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        FeedServer.waitUntil(() -> layout.findFirstVisibleItemPosition() == 0);

        // A failed refresh keeps the list and its page count, so the next plain load asks for page 2.
        NewsFeedViewModel viewModel = NewsFeedFragment.viewModelOf(fragment);
        feed.failing = true;
        // Remembers the request count, so the waits below count only requests made from here on.
        int failedRefresh = feed.feedRequests.size();
        viewModel.loadFeed(true);
        FeedServer.waitUntil(() -> feed.feedRequests.size() > failedRefresh);
        // The server recovers only after the failing request has arrived, so the refresh itself
        // fails.
        feed.failing = false;
        // a plain load is ignored until the failed one has ended
        FeedServer.waitUntil(() -> {
            viewModel.loadFeed(false);
            return feed.feedRequests.size() > failedRefresh + 1;
        });
        FeedServer.waitUntil(() -> adapter.getItemCount() >= 36);
        // The plain load asks for page 2 after pages 0 and 1, which shows the failed refresh did
        // not reset the page count.
        assertEquals("2", feed.feedRequests.get(failedRefresh + 1).getRequestUrl().queryParameter("page"));
        // Position 24 is the first row after two pages of 12.
        assertEquals("News 2-0", ((Feed) adapter.getItems().get(24)).getContent());

        int refreshRequest = feed.feedRequests.size();
        viewModel.loadFeed(true);
        // A successful refresh replaces the list with page 0's 12 rows.
        FeedServer.waitUntil(() -> adapter.getItemCount() == 12);
        assertEquals("0", feed.feedRequests.get(refreshRequest).getRequestUrl().queryParameter("page"));
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorViewWithItsAd() throws Exception {
        feed.failing = true;
        assertNotNull(showTheErrorView().findViewById(R.id.ad_container));
    }

    @Test
    public void anErrorAnswerShowsTheErrorView() throws Exception {
        // An errno of 9 with a full list of records still makes the fragment show the error view.
        feed.errno = 9;
        showTheErrorView();
    }

    private View showTheErrorView() throws Exception {
        SwipeRefreshLoadingStateLayout refresh = show().requireView().findViewById(R.id.refresh_layout);
        View error = refresh.getErrorView().getRoot();
        // The error view is attached to the refresh layout only while the error state shows, so a
        // parent equal to the layout means the error was shown.
        FeedServer.waitUntil(() -> error.getParent() == refresh);
        return error;
    }

    @Test
    public void aTappedItemOpensItsPageInTheWebDialog() throws Exception {
        NewsFeedFragment fragment = show();
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler);
        FeedServer.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        Feed first = (Feed) ((MultiTypeAdapter) list.getAdapter()).getItems().get(0);
        // No listener is set in this test, so the tap goes to the default handling, which opens
        // the web dialog.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The dialog is added asynchronously, so the test waits until one has a view.
        FeedServer.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof WebDialogFragment && f.getView() != null));
        View dialog = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebDialogFragment).findFirst().get().requireView();
        WebView web = dialog.findViewById(R.id.webView);
        Toolbar bar = dialog.findViewById(R.id.titleBar);
        // The dialog loads the item's u (its source name) and takes f (its summary) as the title.
        assertEquals(first.getSourceName(), shadowOf(web).getLastLoadedUrl());
        assertEquals(first.getSummary(), bar.getTitle());
        // the item's script runs once the page has loaded
        shadowOf(web).getWebViewClient().onPageFinished(web, first.getSourceName());
        assertEquals("hide()", shadowOf(web).getLastEvaluatedJavascript());
        // closing answers the helper, which shows the ad dialog (no ad config: it closes at once)
        List<String> attached = new ArrayList<>();
        // Records the tag of every fragment attached from now on, leaving out child fragment
        // managers.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                attached.add(f.getTag());
            }
        }, false);
        bar.getChildAt(bar.getChildCount() - 1).performClick(); // the close (navigation) button, set after the title
        // The ad dialog counts as shown once a fragment tagged "ADialogFragment#" has been
        // attached.
        FeedServer.waitUntil(() -> attached.contains("ADialogFragment#"));
    }
}
