package com.tz.gg.appproxy.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dn.vi.app.repo.kv.KvRepository;
import com.tz.gg.appproxy.AesTestData;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mux: with the AES key, IV and URL settings pointed at a MockWebServer, a caller that comes in
 * while another's fetch is under way shares that fetch of the sibling-app list, which is cached
 * under the key the console reads.
 */
@RunWith(RobolectricTestRunner.class)
public class MuxTest {

    @SuppressWarnings("unchecked")
    private static List<AppUsage> fetch() throws InterruptedException {
        return (List<AppUsage>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> Mux.INSTANCE.fetchList(true, continuation));
    }

    @SuppressWarnings("unchecked")
    private static List<AppUsage> request(MuxReq req) throws InterruptedException {
        return (List<AppUsage>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> req.request(true, continuation));
    }

    /** Points Mux at the server, which answers the given responses in turn. */
    private static MockWebServer serve(MockResponse... responses) throws Exception {
        MockWebServer server = new MockWebServer();
        for (MockResponse response : responses) {
            server.enqueue(response);
        }
        server.start();
        Mux.setAesKey(AesTestData.KEY);
        Mux.setAesIv(AesTestData.IV);
        Mux.setUrl(server.url("/mux").toString());
        return server;
    }

    private static MockResponse siblingList() throws Exception {
        String list = "{\"code\":200,\"data\":[{\"pkg\":\"com.sibling\",\"activeTime\":5}]}";
        return new MockResponse().setBody("{\"msg\":\"" + AesTestData.encrypt(list) + "\"}");
    }

    @Test
    public void concurrentCallersShareOneFetch() throws Exception {
        MockWebServer server = serve(siblingList().setBodyDelay(500, TimeUnit.MILLISECONDS));

        Object[] first = new Object[1];
        Thread other = new Thread(() -> {
            try {
                first[0] = fetch();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        other.start();
        // the second caller comes in while the first caller's fetch is under way
        assertNotNull(server.takeRequest(10, TimeUnit.SECONDS));
        List<AppUsage> second = fetch();
        other.join();

        assertEquals("com.sibling", second.get(0).getPkg());
        assertEquals(second, first[0]);
        assertEquals(1, server.getRequestCount());
        assertTrue(KvRepository.INSTANCE.getString("mux:resp").contains("com.sibling"));
        server.shutdown();
    }

    @Test
    public void callerReachingTheLockBeforeTheFirstCounterStartsTheFetch() throws Exception {
        MockWebServer server = serve(siblingList());
        MuxReq req = new MuxReq();
        // a first caller has counted in but not yet reached the lock
        Field count = MuxReq.class.getDeclaredField("activeCount");
        count.setAccessible(true);
        ((AtomicInteger) count.get(req)).set(1);

        List<AppUsage> list = request(req);

        assertEquals(1, server.getRequestCount());
        assertEquals("com.sibling", list.get(0).getPkg());
        server.shutdown();
    }

    @Test
    public void failedFetchKeepsTheCachedList() throws Exception {
        MockWebServer server = serve(siblingList(), new MockResponse().setResponseCode(500));
        MuxReq req = new MuxReq();
        request(req);

        List<AppUsage> list = request(req);

        assertEquals(2, server.getRequestCount());
        assertTrue(KvRepository.INSTANCE.getString("mux:resp").contains("com.sibling"));
        assertEquals("com.sibling", list.get(0).getPkg());
        server.shutdown();
    }
}
