/*
 * Checks LoggingInterceptor at BODY level inside an OkHttpClient by posting a small JSON body to a
 * MockWebServer on loopback and collecting the printer's output. The caller must still be able to
 * read the response body, and the server must receive the request body intact. Exactly two lines
 * must be printed: one for the request and one for the response.
 */
package com.dn.vi.app.cm.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * LoggingInterceptor in an OkHttpClient logs a request and its response at BODY level, and the
 * response body still reaches the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggingInterceptorTest {

    @Test
    public void logsRequestAndResponseAndPassesTheBodyOn() throws Exception {
        List<String> lines = new ArrayList<>();
        // The printer receives priority, tag and message; joining tag and message with a bar lets
        // the startsWith checks below match the tag and the start of the message at once.
        LoggingInterceptor interceptor = new LoggingInterceptor.Builder()
                .setEnabled(true)
                .setLevel(LogLevel.BODY)
                .setPrinter((priority, tag, msg) -> lines.add(tag + "|" + msg))
                .build();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse()
                    .setHeader("Content-Type", "application/json")
                    .setBody("{\"ok\":true}"));
            // Port 0 lets the system pick a free port, and server.url then builds the request
            // address from it.
            server.start(InetAddress.getLoopbackAddress(), 0);
            Request request = new Request.Builder()
                    .url(server.url("/api/ping"))
                    .post(RequestBody.create("{\"q\":1}", MediaType.get("application/json")))
                    .build();
            try (Response response = client.newCall(request).execute()) {
                assertEquals(200, response.code());
                assertEquals("{\"ok\":true}", response.body().string());
            }
            assertEquals("{\"q\":1}", server.takeRequest().getBody().readUtf8());
        }

        // A count of two means the request and the response are each logged as one message with
        // the body included at its end.
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).startsWith("LoggingI|--> POST http://"));
        assertTrue(lines.get(0), lines.get(0).endsWith("Body: {\"q\":1}"));
        assertTrue(lines.get(1), lines.get(1).startsWith("LoggingI|<-- 200 OK"));
        assertTrue(lines.get(1), lines.get(1).endsWith("Body: {\"ok\":true}"));
    }
}
