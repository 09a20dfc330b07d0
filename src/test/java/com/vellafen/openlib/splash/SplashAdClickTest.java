/*
 * Shows the splash fragment over a fresh activity after announcing a renderable splash position,
 * waits for the ad's button to appear in the window, clicks it, and checks the codes emitted and
 * that the fragment stays.
 */
package com.vellafen.openlib.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.brilavan.ad.common.AdTests;
import com.vellafen.openlib.OpenAdSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splash ad: a click on the shown splash ad emits -1 and leaves the splash in place (its own
 * class: the engine's singletons keep the ads of an earlier test).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdClickTest {

    @Test
    public void aClickOnTheShownAdEmitsMinusOne() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // natMsg makes the splash ad renderable, so a button can appear.
        OpenAdSeed.announceAs("natMsg", "splash");
        List<Integer> codes = new ArrayList<>();
        // Every code the show observable emits is collected, so a second emission would fail the
        // list check.
        SplashAdFragment.Companion.newInstance().show(activity.getSupportFragmentManager()).subscribe(codes::add);
        // Polls up to 50 times at 100 ms each, about five seconds, for a button anywhere in the
        // decor view.
        for (int i = 0; i < 50 && AdTests.find(activity.getWindow().getDecorView(), Button.class) == null; i++) {
            OpenAdSeed.idle(100);
        }

        AdTests.find(activity.getWindow().getDecorView(), Button.class).performClick();
        AdTests.idle();

        assertEquals(Collections.singletonList(-1), codes);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("splash_ad"));
    }
}
