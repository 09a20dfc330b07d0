/*
 * Covers the news page of LockScreenActivity, LockNewsFragment: its feed child, its show, button
 * and close reports, and how each button ends the page. A delegate added to EventDispatcher
 * collects every message. open builds a fresh activity for PAGE_NEWS and idles a second so the
 * page settles, and bindingOf reaches the fragment's binding.
 */
package com.tz.gg.zz.lock.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.pipe.EventCallback;
import com.tz.gg.zz.lock.LockScreenActivity;
import com.tz.gg.zz.nfs.bindings.LockscreenContainerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The lock-screen news page shows the feed; with its switch on, the bottom button opens the app's
 * news and closes the page; close reports pop_close_click and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class LockNewsFragmentTest {

    /**
     * Messages from every page this test opens land here; the checks use contains, so order and
     * repeats don't matter.
     */
    private final List<String> messages = new ArrayList<>();

    private LockScreenActivity open() {
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class,
                LockScreenActivity.intentFor(RuntimeEnvironment.getApplication(), LockScreenActivity.PAGE_NEWS)).setup();
        // A one-second idle lets the page's posted work run before the test looks at it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    private LockscreenContainerBinding bindingOf(LockScreenActivity activity) {
        return ((LockNewsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).getBinding();
    }

    @Test
    public void showsTheFeedAndItsButtonsLeadOn() {
        // The delegate is added before the first open, so the pop_page_show sent while the page
        // starts is caught; it is never removed from the singleton.
        EventDispatcher.INSTANCE.addDelegate(new EventCallback() {
            @Override
            public void onEvent(String event, Map<String, String> map) {
            }

            @Override
            public void onMessage(String event) {
                messages.add(event);
            }
        });
        LockScreenActivity activity = open();
        LockNewsFragment page = (LockNewsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(page.getChildFragmentManager().findFragmentByTag("newsFeed"));
        assertTrue(messages.contains("pop_page_show"));

        LockscreenContainerBinding binding = bindingOf(activity);
        // The root is visible once the page has started.
        assertEquals(View.VISIBLE, binding.rootLayout.getVisibility());
        // The button starts an intent whose data string is news and finishes this activity.
        binding.lockButton.performClick();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("news", main.getDataString());
        assertTrue(messages.contains("pop_button_click"));
        assertTrue(activity.isFinishing());

        // A second activity is opened because the first is finishing, and the close button is
        // checked on it.
        LockScreenActivity other = open();
        bindingOf(other).closeButton.performClick();
        assertTrue(messages.contains("pop_close_click"));
        assertTrue(other.isFinishing());
    }
}
