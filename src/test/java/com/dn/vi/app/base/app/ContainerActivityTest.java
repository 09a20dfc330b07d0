/*
 * Hands a fragment to ContainerActivity by putting it into the ExpiringCache singleton under
 * Contain:Fragment before the activity is built. The first test expects that fragment attached
 * straight into android.R.id.content and tagged with its class name, then checks that one back
 * press pops a second fragment from the back stack and the next finishes the activity. The second
 * test checks that the handed fragment is taken out on first read and that cache entries expire
 * eight seconds after the latest put, timed on the work thread's looper.
 */
package com.dn.vi.app.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dn.vi.app.base.cache.ExpiringCache;
import com.dn.vi.app.network.WorkThreadHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * ContainerActivity hosts the fragment handed over through ExpiringCache, and back pops the back
 * stack before it finishes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContainerActivityTest {

    /**
     * Public, static and with a no-argument constructor, so the fragment manager can recreate it;
     * its view is a plain TextView.
     */
    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            TextView view = new TextView(inflater.getContext());
            view.setText("page");
            return view;
        }
    }

    @Test
    public void showsTheHandedFragmentAndBackPopsBeforeFinishing() {
        PageFragment page = new PageFragment();
        // The put comes before the activity is built, since the activity reads the cache while it
        // is set up.
        ExpiringCache.Companion.getInstance().put("Contain:Fragment", page);

        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        assertSame(page, activity.getSupportFragmentManager().findFragmentByTag(PageFragment.class.getName()));
        assertTrue(page.isResumed());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The page's view sits directly under android.R.id.content, with no extra layout between
        // them.
        assertSame(content, page.getView().getParent());

        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new PageFragment(), "second")
                .addToBackStack(null)
                .commit();
        // commit only schedules the transaction; idling runs it so the second fragment is on the
        // back stack before back is pressed.
        shadowOf(activity.getMainLooper()).idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(activity.getMainLooper()).idle();
        // The first press pops the back-stack entry instead of finishing, which brings the handed
        // page back.
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertSame(page, activity.getSupportFragmentManager().findFragmentById(android.R.id.content));

        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHandedFragmentIsReadOnceAndAllEntriesGoEightSecondsAfterTheLastPut() {
        ExpiringCache cache = ExpiringCache.Companion.getInstance();
        cache.put("Contain:Fragment", new PageFragment());
        assertFalse(Robolectric.buildActivity(ContainerActivity.class).setup().get().isFinishing());
        // Read once: a second screen finds nothing (and no meta-data) and closes itself.
        assertTrue(Robolectric.buildActivity(ContainerActivity.class).setup().get().isFinishing());

        // Expiry is driven on WorkThreadHolder's thread, so time is advanced on that looper's
        // shadow, not on the main looper's.
        ShadowLooper work = shadowOf(WorkThreadHolder.INSTANCE.getThread().getLooper());
        cache.put("a", "first");
        work.idleFor(Duration.ofMillis(7_900));
        cache.put("b", "second");
        work.idleFor(Duration.ofMillis(7_900));
        // At this point 7.9 s have passed since "b" was put and 15.8 s since "a".
        assertEquals("second", cache.get("b"));
        work.idleFor(Duration.ofMillis(200));
        // 0.2 s more makes 8.1 s since the last put, past the eight-second limit, so "a" is gone.
        assertNull(cache.get("a"));
    }
}
