/*
 * Checks that AppSdk's delegate is a PlatformInfoImpl that answers from CoreManager and Utils. It
 * also checks that an event reported through EventDispatcher is recorded by EventRecorder and
 * reaches TJManager. The first test sets the buy channels before it registers the callback, so the
 * callback's immediate call already carries them.
 */
package com.vellafen.platformlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilavan.core.kinetic.common.param.Utils;
import com.brilavan.core.kinetic.model.CoreManager;
import com.brilavan.tj.TJManager;
import com.tz.gg.appproxy.AppSdk;
import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.appproxy.EventRecorder;
import com.vellafen.platformlib.c.PlatformInfoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Platform host and TJ analytics: the start hands PlatformInfoImpl to AppSdk, its channels and ids
 * come from the game SDK core; the platform's analytics route registers TjAnalytics on the event
 * bus, so the bus's events reach TJManager.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformHostTest {

    @Test
    public void theHostAnswersFromTheGameSdkCore() {
        // The cast holds only if application start has already installed PlatformInfoImpl as
        // AppSdk's delegate.
        PlatformInfoImpl host = (PlatformInfoImpl) AppSdk.instance.delegate();
        CoreManager.getInstance().setBuyChannel("ch1", "ch2", 0);
        List<String> heard = new ArrayList<>();

        // setCallback calls back at once with the current info, so heard is filled before the next
        // line.
        host.setCallback(info -> heard.add(info.getChannel1() + "/" + info.getChannel2()));

        assertEquals(Collections.singletonList("ch1/ch2"), heard);
        assertEquals("ch1", AppSdk.instance.channels().getChannel1());
        assertFalse(AppSdk.instance.isUnmatchedChannel());
        assertEquals(Utils.get_prjid(), AppSdk.instance.sdkKey());
        assertEquals(Utils.get_lsn(), AppSdk.instance.userId());
        assertEquals(1, host.getAdTypeCode());
        assertTrue(host.getAdConfig().isSuccess(0));
    }

    @Test
    public void busEventsReachTjManager() {
        EventRecorder events = EventRecorder.get();
        // Both init events are already in TJManager before this test reports anything, so they
        // come from startup.
        assertTrue(TJManager.getInstance().events().contains("A_init_sdk_tj"));
        assertTrue(TJManager.getInstance().events().contains("A_allocation_start"));

        EventDispatcher.report("ev_test", Collections.singletonMap("a", "1"));

        // EventRecorder keeps the id followed by its parameter map's toString, here ev_test{a=1},
        // while TJManager's list holds the bare id.
        assertTrue(events.events().contains("ev_test{a=1}"));
        assertTrue(TJManager.getInstance().events().contains("ev_test"));
    }
}
