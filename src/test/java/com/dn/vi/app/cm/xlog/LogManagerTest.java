/*
 * Checks that LogManager.getLogger("net") writes through android.util.Log under the tag "Vi:net",
 * reading back each entry's priority and message from Robolectric's ShadowLog.
 */
package com.dn.vi.app.cm.xlog;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * A tagged logger, set up by the app's start, writes through xlog to android.util.Log under the
 * "Vi:" prefixed tag.
 */
@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    @Test
    public void taggedLoggerWritesUnderThePrefixedTag() {
        // Clearing first keeps earlier output under the same tag from shifting the count or the
        // indexes checked below.
        ShadowLog.clear();
        LogManager.TaggedLogger logger = LogManager.getLogger("net");
        logger.info("connected");
        // warnFormat fills the format with its arguments, so "retry %d" with 2 must arrive as
        // "retry 2".
        logger.warnFormat("retry %d", 2);
        logger.error("failed");

        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag("Vi:net");
        assertEquals(3, items.size());
        assertEquals(Log.INFO, items.get(0).type);
        assertEquals("connected", items.get(0).msg);
        assertEquals(Log.WARN, items.get(1).type);
        assertEquals("retry 2", items.get(1).msg);
        assertEquals(Log.ERROR, items.get(2).type);
        assertEquals("failed", items.get(2).msg);
    }
}
