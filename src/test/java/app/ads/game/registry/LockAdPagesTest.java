/*
 * Builds lock-screen ad pages through AdPageRegistry with one shared flow path and style, attaches
 * them to a bare FragmentActivity, and checks what each page shows and reports. A Recorder
 * delegate adds every onEvent map to one static list that @Before clears, so each test checks only
 * its own events. The two ad pages also need an announced ad config and time on the main looper
 * before their views are checked.
 */
package app.ads.game.registry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.lock.core.ui.style.ads.params.AdParams;

import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.appproxy.config2.FlowPath;
import com.tz.gg.appproxy.model.lock.LockConfig;
import com.tz.gg.newsfeed.R;
import com.tz.gg.pipe.EventCallback;
import com.vellafen.apiimpl.ad.helper.AdConfigSeed;

import j.redpacket.unlock.RedPacketUnlockFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lock-screen ad pages, as the start registers them: the "game_mfzs" native ad shows in the game
 * page and in the red-pack-plus page, whose close ends the host with the page's events; the red
 * packet page is the route /desktop/newredpacket.
 */
@RunWith(RobolectricTestRunner.class)
public class LockAdPagesTest {

    /**
     * Static because Recorder is a static nested class and has no test instance to reach.
     */
    private static final List<Map<String, String>> events = new ArrayList<>();

    public static final class Recorder implements EventCallback {
        @Override public void onEvent(String event, Map<String, String> map) {
            // Keeps only the parameter map, not the event name, so the checks can compare
            // parameters only.
            events.add(map);
        }

        @Override public void onMessage(String event) {
        }
    }

    /**
     * Each recorded map is compared with flowPath.asParams(), so every event must carry exactly
     * this flow path's parameters.
     */
    private final FlowPath flowPath = new FlowPath().put("from", "lock");
    private final LockConfig.Style style = new LockConfig.Style(true);

    @Before
    public void recordEvents() {
        events.clear();
        EventDispatcher.INSTANCE.addDelegate(new Recorder());
    }

    private FragmentActivity host(String page) throws Exception {
        // The config is announced before the page is created, so the game_mfzs slot already has
        // its msg-type entry when the page loads.
        AdConfigSeed.announce("[{\"name\":\"game_mfzs\",\"type\":\"msg\",\"strategy\":\"st\"}]",
                "{\"code\":\"90003\",\"type\":\"natMsg\",\"sid\":\"s1\",\"ecpm\":30}");
        Fragment fragment = AdPageRegistry.create(page, new AdParams(flowPath, style)).createFragment(style, () -> { });
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment before the wait loop, so its views exist when the looper
        // runs.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Thirty rounds move the looper forward 100 ms each, 3 s in total, and sleep 10 ms of real
        // time each, about 0.3 s, so work finishing off the main thread has time to post back.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return host;
    }

    private void assertClosedWithPageEvents(FragmentActivity host, View clicked) {
        clicked.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
        // Needs at least two events, each with exactly the flow path's parameters; the recorded
        // list is printed if there are too few.
        assertTrue(events.toString(), events.size() >= 2);
        for (Map<String, String> params : events) {
            assertEquals(flowPath.asParams(), params);
        }
    }

    @Test
    public void theGamePageShowsItsNativeAdAndClosesTheHost() throws Exception {
        FragmentActivity host = host("game_mfzs");

        ViewGroup ad = host.findViewById(R.id.ad_container);
        // A container with children shows that the ad was placed into the page.
        assertTrue(ad.getChildCount() > 0);
        // A click on the ad (CLICK) ends the page.
        assertClosedWithPageEvents(host, ad.findViewById(com.vellafen.admodule.R.id.container_layout));
    }

    @Test
    public void theRedPackPlusPageShowsItsNativeAdAndClosesTheHost() throws Exception {
        FragmentActivity host = host("red_pack_plus");

        assertTrue(((ViewGroup) host.findViewById(R.id.red_pack_plus_img_layout)).getChildCount() > 0);
        assertClosedWithPageEvents(host, host.findViewById(R.id.red_pack_plus_close_iv));
    }

    @Test
    public void theRedPacketPageIsItsRoute() {
        // Creating this page alone, with no host and no looper time, already reports its events.
        Fragment page = AdPageRegistry.create("red_packet", new AdParams(flowPath, style)).createFragment(style, () -> { });

        assertTrue(page instanceof RedPacketUnlockFragment);
        // An exact list: two events, both with the flow path's parameters, and nothing more.
        assertEquals(List.of(flowPath.asParams(), flowPath.asParams()), events);
    }
}
