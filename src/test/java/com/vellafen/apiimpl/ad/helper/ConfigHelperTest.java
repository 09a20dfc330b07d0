/*
 * Announces a two-position config through AdConfigSeed and reads it back from AdConfigManager,
 * then builds one activity and checks that the lifecycle callback's foreground flag flips.
 */
package com.vellafen.apiimpl.ad.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vellafen.api.ad.model.config.AdConfigItem;
import com.vellafen.api.adcore.AdConfigManager;
import com.vellafen.apiimpl.ad.ApiActivityLifecycleCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Config and preload: the ad positions the core announces are parsed into the platform's config,
 * and the first resumed activity marks the app foreground for the preload.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigHelperTest {

    @Test
    public void announcedPositionsArePublished() throws Exception {
        AdConfigSeed.announce("[{\"name\":\"splash\",\"type\":\"msg\",\"strategy\":\"st\"},"
                + "{\"name\":\"feed\",\"type\":\"native\",\"strategy\":\"st\"}]");

        assertTrue(AdConfigManager.getInstance().getAdLiveData().getValue().isSuccess());
        AdConfigItem feed = AdConfigManager.getInstance().getAdItem("feed");
        assertEquals("native", feed.getType());
        assertEquals("st", feed.getStrategy());
        // The splash position, typed msg, must count as a message position in the parsed config.
        assertTrue(AdConfigManager.getInstance().getAdConfig().hasMsg("splash", 0));
    }

    @Test
    public void aResumedActivityMakesTheAppForeground() {
        // The flag is a static, so this check holds only while no earlier test in the run has
        // resumed an activity.
        assertFalse(ApiActivityLifecycleCallback.getInstance().isForeground());

        // setup() takes the activity through create, start and resume, and the callback sees the
        // resume.
        Robolectric.buildActivity(Activity.class).setup();

        assertTrue(ApiActivityLifecycleCallback.getInstance().isForeground());
    }
}
