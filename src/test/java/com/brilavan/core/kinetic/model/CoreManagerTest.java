/*
 * Checks that the CoreManager singleton reports its native library loaded and that buy-channel
 * listeners hear the stored channel and platform. Each setBuyChannel call notifies the registered
 * listeners, an empty pair keeps the stored values, and a listener registered later is called at
 * once with the current pair.
 */
package com.brilavan.core.kinetic.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The core comes up with its native library, and keeps the buy channel for its listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreManagerTest {

    @Test
    public void coreIsLoadedAndHandsTheBuyChannelToListeners() {
        CoreManager core = CoreManager.getInstance();
        assertTrue(core.isCoreLoaded());

        List<String> heard = new ArrayList<>();
        core.registerBuyChannelCallback((channel, platform) -> heard.add(channel + "/" + platform));
        core.setBuyChannel("ch1", "plat1", 0);
        // empty values keep the stored pair
        core.setBuyChannel("", "", 0);
        core.registerBuyChannelCallback((channel, platform) -> heard.add("late " + channel + "/" + platform));

        // The middle entry comes from the empty call, which still notified with the kept pair; the
        // last comes from the late registration.
        assertEquals(List.of("ch1/plat1", "ch1/plat1", "late ch1/plat1"), heard);
    }
}
