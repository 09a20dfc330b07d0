/*
 * First checks that levels written to BatteryStorage are read back, including through a second
 * getInstance call. Then it installs a delegate on the app's EventDispatcher and checks what
 * LockKcalTracker reports. The delegate keeps only calls made on the test thread, so reports from
 * other threads stay out of the lists.
 */
package app.battery;

import static org.junit.Assert.assertEquals;

import com.tz.gg.pipe.EventCallback;
import com.tz.gg.appproxy.EventDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 9: the battery store keeps its two levels (MMKV stand-in) and the kcal tracker reports its
 * messages and its "if_ad" event through the app's event dispatcher.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryStorageTest {

    @Test
    public void keepsLevelsAndReportsKcalEvents() {
        BatteryStorage storage = BatteryStorage.companion.getInstance();
        // A fresh store starts at 0.
        assertEquals(0, storage.getBatteryLevel());
        storage.setBatteryLevel(57);
        storage.setStLevel(80);
        // Reading through getInstance again shows that both calls reach the same stored level.
        assertEquals(57, BatteryStorage.companion.getInstance().getBatteryLevel());
        assertEquals(80, storage.getStLevel());

        List<String> heard = new ArrayList<>();
        List<Map<String, String>> values = new ArrayList<>();
        // Only what this thread sends: the start reports "A_app_first_time" on a worker thread.
        Thread test = Thread.currentThread();
        EventDispatcher.INSTANCE.addDelegate(new EventCallback() {
            @Override
            public void onEvent(String event, Map<String, String> map) {
                if (Thread.currentThread() == test) {
                    heard.add(event);
                    // Copied, so the recorded map is the one seen at call time even if its sender
                    // reuses it later.
                    values.add(new HashMap<>(map));
                }
            }

            @Override
            public void onMessage(String event) {
                if (Thread.currentThread() == test) {
                    heard.add(event);
                }
            }
        });
        LockKcalTracker.INSTANCE.reportShow();
        LockKcalTracker.INSTANCE.reportAdEvent("popup", "yes", "game_mfzs", "msg", "1");
        // reportShow arrives as a message and reportAdEvent as an event, so values holds only the
        // if_ad map: the third argument becomes ad_post and the fifth becomes isShow.
        assertEquals(Arrays.asList("B_lock_kcal_show", "if_ad"), heard);
        assertEquals("game_mfzs", values.get(0).get("ad_post"));
        assertEquals("1", values.get(0).get("isShow"));
    }
}
