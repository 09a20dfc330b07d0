/*
 * Prepares the native core's cache with the ad flag on and a kuaishou-only splash, then starts
 * UnityBridgeActivity. The next activity it starts must be KuaiShouSplashActivity. The mock report
 * server is shut down at the end.
 */
package com.brilavan.ad.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.qq.gh.bridge.UnityBridgeActivity;
import com.qq.kuaishou.splash.KuaiShouSplashActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash from the app's start: with the core's ad flag set, the native core opens the splash when the
 * game activity starts.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAtGameStartTest {

    @Test
    public void theGameActivitysStartOpensTheSplash() throws Exception {
        // The cache must be written before the game activity is built, because the splash is
        // chosen while that activity starts.
        MockWebServer server = SplashManagerTest.cacheKuaishouSplashWithTheAdFlag();

        UnityBridgeActivity game = Robolectric.buildActivity(UnityBridgeActivity.class).setup().get();

        // The intent is read from the game activity's shadow, so it was this activity that started
        // the splash.
        assertEquals(KuaiShouSplashActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        server.shutdown();
    }
}
