/*
 * Tests the clean scene fragments against an activity-scoped CleanViewModel. Each test first puts
 * its data into the view model, then adds the fragment with commitNow and advances time with
 * OpenAdSeed.idle. The fragment reads the same view model instance that the test filled.
 */
package com.vellafen.openlib.ui.scenes.clean;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.vellafen.openlib.OpenAdSeed;
import com.vellafen.openlib.ui.scenes.SceneText;
import com.vellafen.openlib.ui.scenes.clean.ads.CleanAfterFragment;
import com.vellafen.openlib.ui.scenes.clean.cleaning.CleaningFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Clean flow: the clean page plays its first segment, cleans, plays the finish segment and reports
 * once; the page after it shows its texts and closes by itself after its seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanFlowTest {

    /**
     * The test and the fragment both get the view model from the activity's store, so the data set
     * here is what the fragment reads.
     */
    private static CleanViewModel viewModel(FragmentActivity activity) {
        return new ViewModelProvider(activity, new CleanViewModelFactory()).get(CleanViewModel.class);
    }

    @Test
    public void theCleanRunsAndReportsOnce() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The title left on screen at the end comes from the second SceneText, "Cleaned", which
        // the last assert checks.
        viewModel(activity).setCleanData(new CleanData(new SceneText("Cleaning", "Stopping apps"),
                new SceneText("Cleaned", "Apps stopped"), Collections.emptyMap(), true));
        List<Boolean> results = new ArrayList<>();
        CleaningFragment fragment = new CleaningFragment();
        // The callback is set before commitNow, so it is in place when the fragment starts its
        // work.
        fragment.setCallback(results::add);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // 4 s covers both segments and the clean; a list holding one true means the fragment
        // reported exactly once.
        OpenAdSeed.idle(4000);

        assertEquals(Collections.singletonList(true), results);
        assertEquals("Cleaned", fragment.getBinding().cleaningTitleTv.getText().toString());
    }

    @Test
    public void theResultPageShowsItsTextsAndClosesByItself() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The last argument, 2, matches the 2 s after which the test expects the close.
        viewModel(activity).setSceneConfig(new CleanSceneConfig(new SceneText("Cleaned", "3 apps stopped"),
                Collections.emptyMap(), 2));
        List<Boolean> closed = new ArrayList<>();
        CleanAfterFragment fragment = new CleanAfterFragment();
        fragment.setCloseCallback(closed::add);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        OpenAdSeed.idle(500);
        assertEquals("3 apps stopped", fragment.getBinding().cleanAfterDescTv.getText().toString());
        // No close has happened at 0.5 s, so the close comes from the timer and not from showing
        // the page.
        assertEquals(Collections.emptyList(), closed);

        OpenAdSeed.idle(2000);

        assertEquals(Collections.singletonList(true), closed);
    }
}
