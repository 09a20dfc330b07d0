/*
 * Covers LockScreenActivity's smart page, SmartChargeFragment, with a sticky battery level of 80
 * out of 100 and a delegate that collects EventDispatcher messages. The delegate is added and the
 * battery broadcast sent before the activity is built, so both the show report and the level are
 * in place when the page starts. A one-second idle lets posted work run before the checks.
 */
package com.tz.gg.zz.lock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.tz.gg.appproxy.EventDispatcher;
import com.tz.gg.pipe.EventCallback;
import com.tz.gg.zz.lock.LockScreenActivity;
import com.tz.gg.zz.nfs.bindings.RedPackDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The smart-charge screen shows the battery level and the charge model's texts, reports its show
 * and asks for its native ad in its ad container.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartChargeFragmentTest {

    @Test
    public void showsTheLevelAndReportsTheShow() {
        List<String> messages = new ArrayList<>();
        // Messages come from the dispatcher singleton, and the delegate stays added after the
        // test.
        EventDispatcher.INSTANCE.addDelegate(new EventCallback() {
            @Override
            public void onEvent(String event, Map<String, String> map) {
            }

            @Override
            public void onMessage(String event) {
                messages.add(event);
            }
        });
        // Sticky, so the page's receiver gets it on registration; 80 on a scale of 100 must read
        // 80%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        LockScreenActivity activity = Robolectric.buildActivity(LockScreenActivity.class,
                LockScreenActivity.intentFor(RuntimeEnvironment.getApplication(), LockScreenActivity.PAGE_SMART)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SmartChargeFragment screen = (SmartChargeFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // The fragment's views are reached through RedPackDialogBinding.
        RedPackDialogBinding binding = screen.getBinding();

        // B_lock_kcal_show is the show report.
        assertTrue(messages.contains("B_lock_kcal_show"));
        assertEquals("80%", binding.titleView.getText().toString());
        // The title and subtitle both carry the same level text.
        assertEquals("80%", binding.subtitleView.getText().toString());
    }
}
