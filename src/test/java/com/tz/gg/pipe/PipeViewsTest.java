/*
 * Checks two view-side pieces: SwipeRefreshLoadingStateLayout built from an attribute set, and the
 * scale LiveData from TextScaleLive fed by a level stored in MMKV. The layout test wires a
 * listener, shows the error view, clicks it and then starts a refresh, checking where the error
 * view is attached after each step. The scale test observes first, then stores and loads two
 * levels in turn.
 */
package com.tz.gg.pipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LiveData;

import com.tencent.mmkv.MMKV;
import com.tz.gg.pipe.scale.TextScaleLive;
import com.tz.gg.pipe.view.loadingstate.SwipeRefreshLoadingStateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.loadingstate.LoadingStateListener;

/**
 * The pull-to-refresh layout shows the state views its attributes describe and asks for a retry
 * from the error view; the text scale follows the stored level (1, 2, 3 -> 1.0, 1.2, 1.3).
 */
@RunWith(RobolectricTestRunner.class)
public class PipeViewsTest {

    @Test
    public void errorViewShowsItsTextAndAsksForARetry() {
        Context context = RuntimeEnvironment.getApplication();
        // The empty and error texts come only from these two custom attributes, and the layout's
        // state views take them when it is constructed.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.lsEmptyText, "No news yet")
                .addAttribute(R.attr.lsErrorText, "Load failed")
                .build();
        SwipeRefreshLoadingStateLayout layout = new SwipeRefreshLoadingStateLayout(context, attrs);
        assertEquals("No news yet", layout.getEmptyView().getText().getText().toString());
        assertEquals("Load failed", layout.getErrorView().getText().getText().toString());
        // The error view is built but stays detached until it is shown.
        assertNull(layout.getErrorView().getRoot().getParent());

        List<String> calls = new ArrayList<>();
        layout.setOnReloadingListener(new LoadingStateListener() {
            @Override
            public void onRetry() {
                calls.add("retry");
            }

            @Override
            public void onShowContent() {
                calls.add("content");
            }
        });
        layout.showErrorView();
        assertSame(layout, layout.getErrorView().getRoot().getParent());
        // Clicking the error root calls onRetry alone; onShowContent is not called, as the
        // one-item list shows.
        layout.getErrorView().getRoot().performClick();
        assertEquals(List.of("retry"), calls);

        // Starting a refresh takes the error view off the layout again.
        layout.setRefreshing(true);
        assertNull(layout.getErrorView().getRoot().getParent());
    }

    @Test
    public void scaleFollowsTheStoredLevel() {
        LiveData<Float> scale = TextScaleLive.companion.instance().getScale();
        List<Float> seen = new ArrayList<>();
        // Observing forever delivers the current value at once, so the first entry, 1.2, is the
        // scale held before this test stores any level.
        scale.observeForever(seen::add);
        // The level is written under text:scale:level, the key loadLevel reads. Each encode is
        // followed by a load, so each value is published before the next write.
        MMKV.defaultMMKV().encode("text:scale:level", 3);
        TextScaleLive.companion.loadLevel();
        MMKV.defaultMMKV().encode("text:scale:level", 1);
        TextScaleLive.companion.loadLevel();
        assertEquals(List.of(1.2f, 1.3f, 1.0f), seen);
    }
}
