/*
 * Points the sdk_event_report_url setting at a MockWebServer before each test and shuts the server
 * down after. The first test reports a custom event and then an sdk event, and expects only one
 * POST, whose body decodes from Base64 into JSON naming sdk_event. The second test fetches an
 * agreement config from the server and waits on a queue for the string the callback delivers.
 */
package com.brilavan.core.kinetic.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import com.brilavan.core.common.utils.PrefsUtil;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Events are posted, encoded, to the report URL that the settings name; the agreement
 * config is fetched through the SDK's HTTP client on its executor.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        PrefsUtil.putString("sdk_event_report_url", server.url("/report").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sdkEventIsPostedAndOthersAreHeldBackByDefault() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));

        // custom_event is reported first, so the single request checked below can only be
        // sdk_event if the custom one was held back.
        ReportManager.reportEventId("custom_event");
        ReportManager.reportEventId("sdk_event");

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The body arrives as Base64 text; decoding and then parsing shows the plain payload is a
        // JSON object.
        byte[] plain = Base64.decode(request.getBody().readUtf8(), Base64.DEFAULT);
        JSONObject body = new JSONObject(new String(plain, StandardCharsets.UTF_8));
        assertEquals("sdk_event", body.getString("eventId"));
        assertEquals("sdk_event", body.getJSONObject("params").getString("sdk_event"));
        // A null after 500 ms shows that no second request, such as one for custom_event, reached
        // the server.
        assertNull(server.takeRequest(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void agreementConfigIsFetched() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"agree\":1}"));
        // Capacity one fits the single expected callback; add would throw if a second result
        // arrived while the first is still queued.
        BlockingQueue<String> results = new ArrayBlockingQueue<>(1);

        ReportManager.getAgreementConfig(server.url("/agreement").toString(), results::add);

        // A timeout makes poll return null, which fails the comparison.
        assertEquals("{\"agree\":1}", results.poll(10, TimeUnit.SECONDS));
    }
}
