/*
 * Serves the feed API from a MockWebServer whose dispatcher chooses the answer by the vgtype query
 * parameter. It records every getMsg request so tests can read which page and category were asked
 * for. Tests flip failing and errno on their own thread while the dispatcher reads them on server
 * threads. The constructor starts the server and stores its base URL under
 * FeedRepository.BASE_URL_KEY, so the server must be built before anything reads that setting, and
 * shutdown must be called to stop it.
 */
package com.tz.gg.newsfeed;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dn.vi.app.repo.kv.KvPreferences;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The feed API on loopback for the feed tests: getTab lists two categories, getMsg answers ten
 * news records per page (keys f u t p i cmt_num display c) under errno, or 500 while failing is
 * set; any other path (the records' images) answers 404. The feed's base URL setting points at it.
 */
final class FeedServer {
    final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write, because server threads add requests while tests read the list on the test
     * thread.
     */
    final List<RecordedRequest> feedRequests = new CopyOnWriteArrayList<>();
    volatile boolean failing;
    volatile int errno;

    FeedServer() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String vgtype = request.getRequestUrl().queryParameter("vgtype");
                if ("getTab".equals(vgtype)) {
                    // The tab list always answers errno 0, whatever the errno field holds.
                    return new MockResponse().setBody("{\"errno\":0,\"data\":["
                            + "{\"name\":\"Top\",\"id\":\"1\",\"status\":\"show\"},"
                            + "{\"name\":\"Sport\",\"id\":\"2\",\"status\":\"show\"}]}");
                }
                if ("getMsg".equals(vgtype)) {
                    // A request is recorded before the failing check, so a test can count a failed
                    // request to know that it reached the server.
                    feedRequests.add(request);
                    if (failing) {
                        return new MockResponse().setResponseCode(500);
                    }
                    // The body depends only on the page parameter, so a repeated page number gives
                    // identical records.
                    return new MockResponse().setBody(page(request.getRequestUrl().queryParameter("page")));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        KvPreferences.INSTANCE.putString(FeedRepository.BASE_URL_KEY, server.url("/").toString());
    }

    private String page(String page) {
        // errno is written into every page, so a nonzero value turns an otherwise complete list
        // into an error answer.
        StringBuilder body = new StringBuilder("{\"errno\":" + errno + ",\"data\":{\"list\":[");
        for (int i = 0; i < 10; i++) {
            // Ids combine page and index: page "1", item 0 gives "1-0", and therefore the content
            // "News 1-0".
            String id = page + "-" + i;
            if (i > 0) {
                body.append(',');
            }
            // u points at this server's news path, and i joins two image URLs with '|'. Both paths
            // fall through to the 404 answer.
            body.append("{\"f\":\"Source\",\"u\":\"").append(server.url("/news/" + id))
                    .append("\",\"t\":\"News ").append(id)
                    .append("\",\"p\":\"1700000000\",\"i\":\"").append(server.url("/img/" + id + "a.png"))
                    .append('|').append(server.url("/img/" + id + "b.png"))
                    .append("\",\"cmt_num\":\"3\",\"display\":\"hide()\",\"c\":\"news\"}");
        }
        return body.append("]}}").toString();
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on other threads), at most
     * ten seconds.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds of wall time from entry, and the condition is checked before
        // each round.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances the main looper by 20 ms so posted results are delivered, then sleeps 10 ms
            // of real time so the network threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    void shutdown() throws IOException {
        server.shutdown();
    }
}
