package com.brilavan.ad.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * AdMonitor: ten clicks within three minutes raise the click warning (the interval is compared in
 * milliseconds, as the clock gives it).
 */
@RunWith(RobolectricTestRunner.class)
public class AdMonitorTest {

    @Test
    public void tenClicksWithinThreeMinutesWarnOnce() {
        // A click a second: ten clicks in nine seconds.
        for (int i = 0; i < 10; i++) {
            AdMonitor.get().monitorClick("plaque");
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        long warnings = ShadowLog.getLogsForTag("UmengNative").stream()
                .filter(log -> log.msg.startsWith("ad_monitor_click_warn_three_ten")).count();
        assertEquals(1, warnings);
    }
}
