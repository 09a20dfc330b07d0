/*
 * Serves one 40x20 PNG from a MockWebServer and asks the shared BitmapLoader for its URL twice,
 * collecting each callback's bitmap on a list. awaitLoads waits for each result before the next
 * call, so the second load is only made after the first has finished. The asserts then expect the
 * first bitmap to be 20 pixels wide and the server to have seen a single request, so the second
 * bitmap must have come from the cache.
 */
package com.brilavan.core.common.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An image is fetched once, handed on sampled, and served from the cache the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

    @Test
    public void imageIsLoadedSampledAndThenServedFromTheCache() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_ARGB), "png", png);
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        server.start();
        String url = server.url("/icon.png").toString();
        Context context = RuntimeEnvironment.getApplication();
        List<Bitmap> loaded = new ArrayList<>();
        BitmapLoader.LoadCallback callback = new BitmapLoader.LoadCallback() {
            @Override
            public void onBitmapLoaded(String u, Bitmap map) {
                loaded.add(map);
            }

            @Override
            public void onLoadFail(String u, String reason) {
                throw new AssertionError(reason);
            }
        };

        BitmapLoader.shared().loadBitmap(context, url, callback);
        awaitLoads(loaded, 1);
        BitmapLoader.shared().loadBitmap(context, url, callback);
        awaitLoads(loaded, 2);
        server.shutdown();

        // The PNG is 40 pixels wide, so a width of 20 shows it was decoded at half size rather
        // than at full size.
        assertEquals(20, loaded.get(0).getWidth());
        assertNotNull(loaded.get(1));
        assertEquals(1, server.getRequestCount());
    }

    /**
     * Polls every 20 ms for up to 10 seconds and idles the main looper each round so callbacks
     * posted there can run; the final assert fails if fewer than count results arrived in time.
     */
    private static void awaitLoads(List<Bitmap> loaded, int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (loaded.size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, loaded.size());
    }
}
