/*
 * Resumes an activity first so the app counts as foreground, announces a renderable message
 * position, and checks that showByName fails at once but succeeds after seven seconds of looper
 * and real time.
 */
package com.vellafen.apiimpl.ad.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.vellafen.api.adcore.AdManager;
import com.vellafen.openlib.OpenAdSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Ad preload: 5 s after the core announced its ad config, with the app in the foreground, the
 * platform has cached an ad of each announced position (its own class: the foreground flag that
 * ConfigHelperTest checks is a static).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigPreloadTest {

    @Test
    public void theAnnouncedPositionsAreCachedOnceTheConfigIsIn() throws Exception {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        AdConfigSeed.announce("[{\"name\":\"feed\",\"type\":\"msg\",\"strategy\":\"st\"}]",
                "{\"code\":\"90003\",\"sid\":\"s1\",\"type\":\"natMsg\",\"ecpm\":30}");
        // Right after the announce nothing is cached yet, so the show returns false.
        assertFalse(AdManager.Companion.getInstance().showByName("feed"));

        // Seven seconds covers the 5 s delay with room left for the load to finish.
        OpenAdSeed.idle(7000);

        assertTrue(AdManager.Companion.getInstance().showByName("feed"));
    }
}
