/*
 * Expects the SDK to be initialised by application start, before the test body runs, and a newly
 * set up activity to become the current activity of both CoreManager and ADManager. It then asks
 * the pay module whether channel 1 is ready for that activity.
 */
package com.brilavan.core.kinetic.model;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brilavan.ad.common.ADManager;
import com.brilavan.pay.manager.PayManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start sets the game SDK going, and an activity that comes up reaches its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkDispatcherTest {

    @Test
    public void appStartInitsTheSdkAndActivitiesReachItsModules() {
        // Nothing in the test initialises the SDK, so this holds only if application start did it.
        assertTrue(SdkDispatcher.isInited());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertSame(activity, CoreManager.getInstance().getActivity());
        assertSame(activity, ADManager.getInstance().getActivity());
        // the pay module made the channel the assets name and started it for this activity
        assertTrue(PayManager2.getInstance3().ensureChannelReady(1));
    }
}
