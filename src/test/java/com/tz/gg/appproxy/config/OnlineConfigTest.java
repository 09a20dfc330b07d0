/*
 * Runs OnlineConfig through four answers in one test, with one MockWebServer whose dispatcher
 * returns whatever body holds at the time. Each step sets body, calls update, and waits with await
 * until the published config, the stored status or EventRecorder shows the outcome. The order
 * matters, because each later step starts from the cache and status the previous step left.
 */
package com.tz.gg.appproxy.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dn.vi.app.repo.kv.KvPreferences;
import com.dn.vi.app.repo.kv.KvRepository;
import com.tz.gg.appproxy.AesTestData;
import com.tz.gg.appproxy.EventRecorder;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Online config: a young KV cache is served without a request; otherwise the signed request goes
 * to the base-URL setting (MockWebServer on loopback), its AES `data` is decrypted and published,
 * and the status stored; status "0" gives the empty config; errors report ol_err.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineConfigTest {

    /**
     * volatile because the server's dispatcher reads it on its own thread while the test thread
     * changes it between steps.
     */
    private static volatile String body = "{}";

    /**
     * Idles the main looper and sleeps 50 ms per round for up to 200 rounds (about ten seconds),
     * then fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void onlineConfigIsCachedFetchedDecryptedAndPublished() throws Exception {
        EventRecorder events = EventRecorder.get();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        OnlineConfig.INSTANCE.setTag(server.url("/ol/").toString());
        // The key and IV must match AesTestData's, so the data field the server returns decrypts.
        AesCrypto.setKey(AesTestData.KEY.getBytes(StandardCharsets.UTF_8), AesTestData.IV.getBytes(StandardCharsets.UTF_8));

        AppConfig cached = new AppConfig();
        cached.setParams(Collections.singletonMap("from", "cache"));
        KvRepository.INSTANCE.putObject("app:ol:param", cached);
        // update(false) is answered from the entry just stored, and no request reaches the server.
        OnlineConfig.INSTANCE.update(false);
        await(() -> "cache".equals(OnlineConfig.INSTANCE.getString("from")));
        assertTrue(OnlineConfig.INSTANCE.getConfig().getFromCache());
        assertEquals(0, server.getRequestCount());

        // update(true) goes to the server; the data field is the encrypted params JSON, and once
        // it is decrypted k=v is readable through getString.
        body = "{\"code\":200,\"status\":\"1\",\"data\":\"" + AesTestData.encrypt("{\"params\":{\"k\":\"v\"}}") + "\"}";
        OnlineConfig.INSTANCE.update(true);
        await(() -> "v".equals(OnlineConfig.INSTANCE.getString("k")));
        assertTrue(server.takeRequest().getPath().startsWith("/ol/?values="));
        // Status 1 is stored, and the raw params JSON replaces the cached entry.
        await(() -> "1".equals(KvPreferences.INSTANCE.getString2("app:ol:resp:st")));
        assertTrue(KvRepository.INSTANCE.getString("app:ol:param").contains("\"k\":\"v\""));

        // With status 0 the error event carries mc_10003, and the config afterwards holds nothing.
        body = "{\"code\":200,\"status\":\"0\",\"data\":\"" + AesTestData.encrypt("{}") + "\"}";
        OnlineConfig.INSTANCE.update(true);
        await(() -> events.events().contains("ol_err{err=mc_10003}"));
        assertFalse(OnlineConfig.INSTANCE.getConfig().hasAnyConfig());

        // A body with code 500 and no data puts the code into the error event.
        body = "{\"code\":500,\"message\":\"down\"}";
        OnlineConfig.INSTANCE.update(true);
        await(() -> events.events().contains("ol_err{err=ApiException_500}"));
        server.shutdown();
    }
}
