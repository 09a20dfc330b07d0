package com.brilavan.ad.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brilavan.core.common.utils.PrefsUtil;
import com.brilavan.core.kinetic.model.CoreManager;
import com.qq.kuaishou.splash.KuaiShouSplashActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * SplashManager.showSplash picks the splash source by the strategy's weights, opens that
 * platform's splash through its adapter, and ADReporter posts the tracked events.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashManagerTest {

    @Test
    public void showSplashOpensTheWeightedSourcesSplashAndReportsIt() throws Exception {
        MockWebServer server = cacheKuaishouSplashWithTheAdFlag();
        Activity activity = AdTests.startActivity();

        assertTrue(SplashManager.getSplashManager().showSplash());
        AdTests.idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KuaiShouSplashActivity.class.getName(), started.getComponent().getClassName());
        RecordedRequest first = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(first.getBody().readUtf8().contains("\"event_name\":\"report\""));
        RecordedRequest second = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(second.getBody().readUtf8().contains("\"event_name\":\"reportSuccess\""));
        server.shutdown();
    }

    /**
     * The native core's cache: the ad flag on, and the app's ad config with all the splash weight
     * on the second source (kuaishou); the ad reports go to the returned server, which answers two.
     */
    static MockWebServer cacheKuaishouSplashWithTheAdFlag() throws Exception {
        MockWebServer server = reportServer();
        JSONObject config;
        try (InputStream in = CoreManager.getInstance().getApplication().getAssets().open("ConfigAD.json")) {
            config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        JSONArray strategies = config.getJSONArray("strategys");
        strategies.getJSONObject(strategies.length() - 1).put("rates", new JSONArray("[0,100,0]"));
        Files.write(new File(CoreManager.getInstance().getApplication().getFilesDir(), "VigamePrefs.xml").toPath(),
                ("<prefs><AFlag>1</AFlag><ConfigAD2><![CDATA[" + config + "]]></ConfigAD2></prefs>")
                        .getBytes(StandardCharsets.UTF_8));
        return server;
    }

    /** A server that takes the ad reports and answers two of them; the report URL setting points at it. */
    static MockWebServer reportServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"errCode\":\"200\"}"));
        server.enqueue(new MockResponse().setBody("{\"errCode\":\"200\"}"));
        server.start();
        PrefsUtil.putString("sdk_ad_report_url", server.url("/ads").toString());
        return server;
    }
}
