/*
 * Checks the two facades by their visible effects: the image facade must send an HTTP request to a
 * local MockWebServer, and the log facade must leave a matching entry in Robolectric's captured
 * log.
 */
package com.vellafen.api.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.vellafen.api.log.LogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Image and log facades: the image facade loads through the routed image handler, and the log
 * facade writes through the routed logger to the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageAndLogFacadeTest {

    @Test
    public void imageFacadeFetchesThroughTheHandler() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // A 404 is enough, because the test checks that the request was made, not that an
            // image came back.
            server.enqueue(new MockResponse().setResponseCode(404));
            server.start();
            ImageView view = new ImageView(RuntimeEnvironment.getApplication());

            // The facade's return must be true; the fetch may run off this thread, so the request
            // is awaited below with a timeout.
            assertTrue(ImageManager.Companion.getInstance().loadImage(view,
                    server.url("/icon.png").toString(), 48, 48, 0, 0));

            // takeRequest gives null if nothing arrives within ten seconds, and the next assertion
            // catches that.
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals("/icon.png", request.getPath());
        }
    }

    @Test
    public void logFacadeWritesToTheAppLog() {
        LogHelper.INSTANCE.logError("AdTest", "no fill", null);

        boolean found = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The logged message joins the tag and the text with a comma and a space; any log
            // entry that contains it counts.
            found |= String.valueOf(item.msg).contains("AdTest, no fill");
        }
        assertTrue(found);
    }
}
