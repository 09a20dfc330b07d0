/*
 * Waits for the app's start to store the boot time, then moves it back so the after-boot delay has
 * passed. A power-connected broadcast must then start the ContainerActivity. Other activities
 * started by the charge are drained and ignored. A power-disconnected event 300 ms later starts
 * nothing, which shows the 3 s gap between scenes.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dn.vi.app.base.app.ContainerActivity;
import com.dn.vi.app.repo.kv.KvRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Event triggers: after the start's attachAll, a charge broadcast opens the recharge scene in the
 * container activity, and a second event within 3 s opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupScenesManagerTest {

    @Test
    public void aChargeEventOpensItsSceneAtMostOnceIn3Seconds() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The start records the boot time (on a worker); then it is moved two days back, past the
        // after-boot delay.
        String bootKey = KvRepository.INSTANCE.scopedKey("appSdk", "boot", "time");
        // The boot time is written on a worker thread, so it is polled for up to 5 s until it is
        // no longer 0. Writing it earlier would let the start overwrite it.
        for (int i = 0; i < 50 && KvRepository.INSTANCE.getLong(bootKey, 0L) == 0L; i++) {
            Thread.sleep(100);
        }
        // 2 × 86,400,000 ms is two days before now.
        KvRepository.INSTANCE.putLong(bootKey, System.currentTimeMillis() - 2 * 86_400_000L);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        // the keep-alive SDK hands the charge to the lock service too, which opens its charging
        // screen, in either order
        String scene = null;
        for (int i = 0; i < 50 && scene == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            // Every started intent is drained in each round, because the charging screen may come
            // before or after the container.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                String name = started.getComponent().getClassName();
                if (name.equals(ContainerActivity.class.getName())) scene = name;
            }
        }
        assertEquals(ContainerActivity.class.getName(), scene);
        // The extra wait and idle let any late starts from the charge arrive before they are
        // cleared. Otherwise they would be mistaken for a start by the second event.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // 500 ms plus the earlier 300 ms is still well inside 3 s, so the scene gate must still be
        // closed.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
