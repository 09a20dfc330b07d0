/*
 * Sets up the Application each Robolectric test runs in, in a fixed order: the SDK's event and ad
 * report URL settings are written first, then WorkManager's static delegate is cleared, and only
 * then does the base start run. Both settings point at one loopback MockWebServer that reportUrl()
 * starts lazily and that answers every request with an empty JSON object.
 */
package com.qq.gh;

import android.content.Context;

import androidx.work.impl.WorkManagerImpl;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The Application that Robolectric runs in tests (it takes "Test" + the manifest's name): before the
 * start it points the game SDK's event and ad report URL settings at a MockWebServer on loopback, so no run
 * reaches the code's outside host. Each test makes the Application anew in the same JVM, and WorkManager
 * keeps the last one's instance in a static: it is let go first, so that the start initialises it again.
 */
public class TestGameApplication extends GameApplication {

    /**
     * Shared by every Application instance in the JVM; it is started on the first call and never
     * shut down here, so all tests report to the same port.
     */
    private static MockWebServer reports;

    /**
     * synchronized so that two calls never start two servers; attachBaseContext calls it twice,
     * and the second call finds the server running and returns the same URL.
     */
    private static synchronized String reportUrl() {
        if (reports == null) {
            reports = new MockWebServer();
            reports.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    // Every request gets a 200 answer with body {}, whatever its path.
                    return new MockResponse().setBody("{}");
                }
            });
            try {
                reports.start();
            } catch (IOException e) {
                // Wrapped as unchecked because attachBaseContext cannot throw IOException.
                throw new UncheckedIOException(e);
            }
        }
        return reports.url("/report").toString();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // commit() writes synchronously, so both settings are in place before
        // super.attachBaseContext runs the start that reads them.
        base.getSharedPreferences("vigame_prefs", Context.MODE_PRIVATE).edit()
                .putString("sdk_event_report_url", reportUrl())
                .putString("sdk_ad_report_url", reportUrl()).commit();
        WorkManagerImpl.setDelegate(null);
        super.attachBaseContext(base);
    }
}
