/*
 * Seeds the cached online config with one deeplink item of mode "2", applies it, and polls
 * DeeplinkManager until a session reports that mode, then checks the launch and what the next
 * session finds. The buy channel has to be set before the config is applied. The item reaches the
 * manager only after the main looper runs, so start is retried between idles for at most 50 × 100
 * ms = 5 s.
 */
package app.count.limit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brilavan.core.kinetic.model.CoreManager;
import com.dn.vi.app.repo.kv.KvRepository;
import com.tz.gg.appproxy.config.OnlineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Deeplink rotation: the online config's items go into the pool; a session picks one, and an item
 * of mode "2" is launched through UnlockManager once, before the session ends; the used item is
 * gone from the pool for the next session.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkRotationTest {

    @Test
    public void aSessionLaunchesItsModeTwoItemOnce() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A matched buy channel, else the rotation hands out nothing.
        CoreManager.getInstance().setBuyChannel("ch1", "ch2", 0);
        // The JSON holds a single item whose model is "2", so the pool has exactly one entry to
        // hand out.
        KvRepository.INSTANCE.putString("app:ol:param",
                "{\"dialogConfig\":{\"items\":[{\"dpId\":\"d1\",\"url\":\"game://page\",\"model\":\"2\"}]}}");
        DeeplinkManager manager = DeeplinkManager.INSTANCE;
        OnlineConfig.INSTANCE.applyCachedOnly();
        for (int i = 0; i < 50 && !"2".equals(manager.getMode()); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            manager.start();
        }

        // The first processMode returns the session's mode and starts an activity for the item's
        // url. The second call returns "0", which shows the launch happens once per session.
        assertEquals("2", manager.processMode());
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("game://page", launched.getDataString());
        assertEquals("0", manager.processMode());

        // Ending the session and starting a new one finds the pool empty, because its only item
        // was used, so the mode falls back to "0".
        manager.end();
        manager.start();
        assertEquals("0", manager.getMode());
    }
}
