package com.vellafen.openlib.ui.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.vellafen.openlib.OpenAdSeed;
import com.vellafen.openlib.binding.SceneAfterBaseBinding;
import com.vellafen.openlib.binding.SceneCurrentBaseBinding;
import com.vellafen.openlib.ui.scenes.ads.ScenesAfterFragment;
import com.vellafen.openlib.ui.scenes.current.ScenesCurrentFragment;
import com.vellafen.openlib.ui.scenes.current.SummaryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Scene flow: the animated steps play one after another and close the scene, the summary moves
 * on by itself after 5 s, and the ad page shows its title and description and closes after 2 s.
 * A scene the system restores runs its steps and removes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenesFlowTest {

    private FragmentActivity startScene() {
        return setScene(Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    private FragmentActivity setScene(FragmentActivity activity) {
        ScenesViewModel viewModel = new ViewModelProvider(activity, new ScenesViewModelFactory()).get(ScenesViewModel.class);
        List<Integer> frames = Arrays.asList(0, 30);
        viewModel.setSceneInfo(new SceneInfo(new SceneText("Scanning", "Looking for junk"),
                new SceneText("Done", "All clean"), new SceneText("Cleaning", "Removing junk"),
                new SceneAnim("open/lottieFiles/clean/images", "open/lottieFiles/clean/data.json", frames, frames, frames),
                true, new SummaryInfo(0, "Summary", "Phone tidied", "Next", null, null, null)));
        return activity;
    }

    @Test
    public void theStepsPlayAndCloseTheScene() throws Exception {
        FragmentActivity activity = startScene();
        List<Boolean> results = new ArrayList<>();
        ScenesCurrentFragment fragment = new ScenesCurrentFragment((f, done) -> {
            results.add(done);
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        OpenAdSeed.idle(3000);

        assertEquals(Collections.singletonList(true), results);
        SceneCurrentBaseBinding binding = fragment.getBinding();
        assertEquals("Scanning", binding.currentTitleTv.getText().toString());
        assertEquals("Looking for junk", binding.currentDescTv.getText().toString());
    }

    @Test
    public void aSceneTheSystemRestoresRunsItsStepsAndRemovesItself() throws Exception {
        ActivityController<FragmentActivity> first = Robolectric.buildActivity(FragmentActivity.class).setup();
        setScene(first.get()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ScenesCurrentFragment((f, done) -> Unit.INSTANCE)).commitNow();
        Bundle state = new Bundle();
        first.saveInstanceState(state).pause().stop().destroy();

        // A new process: the new activity rebuilds the fragment through its no-arg constructor.
        ActivityController<FragmentActivity> restored = Robolectric.buildActivity(FragmentActivity.class).create(state);
        FragmentManager fragments = setScene(restored.get()).getSupportFragmentManager();
        assertTrue(fragments.findFragmentById(android.R.id.content) instanceof ScenesCurrentFragment);
        restored.start().restoreInstanceState(state).resume().visible();

        OpenAdSeed.idle(3000);

        assertNull(fragments.findFragmentById(android.R.id.content));
    }

    @Test
    public void theSummaryMovesOnAfterFiveSeconds() throws Exception {
        FragmentActivity activity = startScene();
        List<Integer> codes = new ArrayList<>();
        SummaryFragment summary = SummaryFragment.factory.newInstance();
        summary.show(activity.getSupportFragmentManager(), android.R.id.content, "summary").subscribe(codes::add);
        OpenAdSeed.idle(500);
        assertEquals("Summary", ((TextView) summary.getBinding().titleView).getText().toString());
        assertEquals(Collections.emptyList(), codes);

        OpenAdSeed.idle(5000);

        assertEquals(Collections.singletonList(-1), codes);
    }

    @Test
    public void theAdPageShowsItsTextsAndClosesAfterTwoSeconds() throws Exception {
        FragmentActivity activity = startScene();
        List<Fragment> closed = new ArrayList<>();
        ScenesAfterFragment fragment = new ScenesAfterFragment((f, done) -> {
            closed.add(f);
            return Unit.INSTANCE;
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        OpenAdSeed.idle(500);
        SceneAfterBaseBinding binding = fragment.getBinding();
        assertEquals("Scanning", binding.afterTitleTv.getText().toString());
        assertEquals("Looking for junk", binding.afterDescTv.getText().toString());
        assertEquals(Collections.emptyList(), closed);

        OpenAdSeed.idle(2000);

        assertEquals(Collections.singletonList(fragment), closed);
    }
}
