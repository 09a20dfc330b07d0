/*
 * Checks that the shared DeviceMetrics instance gives a toolbar height equal to 48dp converted by
 * its own dip helper for the application context, so the check holds at any density.
 */
package com.dn.vi.app.base.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * DeviceMetrics gives a 48dp toolbar height for the app's display.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMetricsTest {

    @Test
    public void toolbarHeightIs48dp() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(DeviceMetrics.dip(app, 48), DeviceMetrics.instance.getToolbarHeight());
    }
}
