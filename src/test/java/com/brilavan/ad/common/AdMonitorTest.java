/*
 * Feeds AdMonitor ten click-and-show pairs, one pair per simulated second. It then counts the log
 * lines each warning writes under the monitor's tag. Each warning must be logged exactly once.
 */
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
 * milliseconds, as the clock gives it), and six clicks among the last sixteen clicks and shows
 * raise the other one.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMonitorTest {

    @Test
    public void tenClicksWithinThreeMinutesWarnOnce() {
        // A click and a show a second: ten clicks in nine seconds, the sixth the eleventh entry.
        for (int i = 0; i < 10; i++) {
            // With 1 s between pairs, the ten clicks span 9 s, well inside three minutes. The
            // three-minute warning fires on the tenth click and only once.
            AdMonitor.get().monitorClick("plaque");
            AdMonitor.get().monitorShow("plaque");
            // The simulated clock moves only through these idles, so the intervals the monitor
            // measures come from here.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        long warnings = ShadowLog.getLogsForTag("UmengNative").stream()
                .filter(log -> log.msg.startsWith("ad_monitor_click_warn_three_ten")).count();
        assertEquals(1, warnings);
        // The trailing space in the prefix keeps the three-ten warning out of this count, since
        // both messages start with the same words.
        long sixClickWarnings = ShadowLog.getLogsForTag("UmengNative").stream()
                .filter(log -> log.msg.startsWith("ad_monitor_click_warn ")).count();
        assertEquals(1, sixClickWarnings);
    }
}
