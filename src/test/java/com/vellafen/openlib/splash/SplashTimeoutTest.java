package com.vellafen.openlib.splash;

import static org.junit.Assert.assertEquals;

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
 * Splash ad: without an ad config the splash ends after 5 s with -3, and not before.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTimeoutTest {

    @Test
    public void noConfigEndsTheSplashAfterFiveSeconds() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        SplashAdFragment.Companion.newInstance().show(activity.getSupportFragmentManager()).subscribe(codes::add);

        OpenAdSeed.idle(4000);
        assertEquals(Collections.emptyList(), codes);
        OpenAdSeed.idle(2000);
        assertEquals(Collections.singletonList(-3), codes);
    }
}
