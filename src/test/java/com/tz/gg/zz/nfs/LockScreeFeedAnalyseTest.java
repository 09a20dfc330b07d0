package com.tz.gg.zz.nfs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.pipe.EventCallback;
import com.tz.gg.zz.lock.ui.ShowState;
import com.tz.gg.zz.lock.ui.ShowStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The feed reporter sends each feed event with its first-day or other-day twin, a second refresh
 * within 3 s also as a repeated lock, and keeps the show state: a refresh's SUCCESS lands after the
 * resume's ERROR.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreeFeedAnalyseTest {

    private final List<String> messages = new CopyOnWriteArrayList<>();

    private void waitForMessages(int count) throws InterruptedException {
        for (int i = 0; i < 300 && messages.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    @Test
    public void reportsWithTheDaySplitAndTheRepeatedLock() throws InterruptedException {
        EventDispatcher.INSTANCE.addDelegate(new EventCallback() {
            @Override
            public void onEvent(String event, Map<String, String> map) {
            }

            @Override
            public void onMessage(String event) {
                messages.add(event);
            }
        });
        LockScreeFeedAnalyse analyse = new LockScreeFeedAnalyse();

        analyse.onStart();
        assertEquals(2, messages.size());

        analyse.onResume();
        assertEquals(ShowState.ERROR, ShowStateHolder.INSTANCE.getState().getValue());
        analyse.onRefreshSuccess();
        assertEquals(ShowState.SUCCESS, ShowStateHolder.INSTANCE.getState().getValue());
        waitForMessages(4);
        Thread.sleep(300);
        assertEquals(4, messages.size());

        analyse.onRefreshSuccess();
        waitForMessages(7);
        assertEquals(7, messages.size());
    }
}
