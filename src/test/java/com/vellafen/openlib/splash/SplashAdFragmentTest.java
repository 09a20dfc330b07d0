/*
 * Announces a msg-type splash position, shows the splash fragment and lets six seconds pass, then
 * checks the single code emitted and that the fragment has gone.
 */
package com.vellafen.openlib.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.vellafen.openlib.OpenAdSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Splash ad: with the config in (announced before, as the shipped one is from the start), the
 * timeout stops and the "splash" ad is asked for; the ad service's answer ends the splash (here the
 * engine reports the load failed: -2).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdFragmentTest {

    @Test
    public void aConfigWithinFiveSecondsAsksForTheSplashAd() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A msg placement cannot be rendered, so the load ends in failure.
        OpenAdSeed.announce("splash");
        List<Integer> codes = new ArrayList<>();
        SplashAdFragment.Companion.newInstance().show(activity.getSupportFragmentManager()).subscribe(codes::add);
        // Six seconds runs past the five-second window in which the splash waits for the config.
        OpenAdSeed.idle(6000);

        assertEquals(Collections.singletonList(-2), codes);
        // The fragment has removed itself once it emitted, so its tag no longer finds it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("splash_ad"));
    }
}
