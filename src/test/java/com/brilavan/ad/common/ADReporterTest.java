package com.brilavan.ad.common;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ADReporter posts each tracked event in a body of its own, also when one reporter reports twice.
 */
@RunWith(RobolectricTestRunner.class)
public class ADReporterTest {

    @Test
    public void twoReportsOfOneReporterPostOneEventEach() throws Exception {
        MockWebServer server = SplashManagerTest.reportServer();
        ADReporter reporter = new ADReporter();

        reporter.report("sid", "report");
        server.takeRequest(5, TimeUnit.SECONDS);
        reporter.report("sid", "reportSuccess");

        JSONArray events = new JSONObject(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8())
                .getJSONArray("events");
        assertEquals(1, events.length());
        assertEquals("reportSuccess", events.getJSONObject(0).getString("event_name"));
        server.shutdown();
    }
}
