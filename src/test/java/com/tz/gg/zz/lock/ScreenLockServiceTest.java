/*
 * Checks the lock service and the broadcast path into LockScreenActivity. The first test fetches
 * the service by route, resumes it and steps the main looper clock to the millisecond around
 * TaskDelay.LOW_PRIORITY_DELAY_MS. It then saves the lock time as off, resumes again and shows
 * that no page opens. The second test sends screen-off, user-present and power-connected
 * broadcasts and reads which page each one starts. Both tests depend on the state the start left
 * behind: the service enabled and the SDK bound.
 */
package com.tz.gg.zz.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.zz.lock.api.IScreenLockService;
import com.tz.gg.zz.lock.charge.LockNewsFragment;
import com.tz.gg.zz.lock.task.TaskDelay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/**
 * The lock service found at its route queues the lock-screen page: it opens once, after the lock
 * task's delay; with smart charge turned off nothing opens. The keep-alive SDK that the start
 * binds hands it the screen's and the charger's events.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockServiceTest {

    @Test
    public void aLockOpensTheLockPageOnceAfterItsDelay() {
        // The route gives back the service object, cast to its interface, and it starts out
        // enabled.
        IScreenLockService service = (IScreenLockService) ARouter.getInstance().build("/pipeext/lock/service").navigation();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(service.isEnabled());

        // resume queues the lock task, and nothing starts until its low-priority delay has fully
        // passed.
        service.resume();
        // For a delay of D ms, idling D-1 and then 1 reaches exactly D, so the page must be absent
        // at D-1 and present at D.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TaskDelay.LOW_PRIORITY_DELAY_MS - 1));
        assertNull(app.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent page = app.getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(LockScreenActivity.PAGE_NEWS, page.getStringExtra(LockScreenActivity.EXTRA_PAGE));
        // Two more seconds bring no second start, so the task runs once per resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(app.getNextStartedActivity());
        // The common params count the shows: lock_shows is 1 after one page.
        assertEquals("1", service.getCommonParams().get("lock_shows"));

        // After pause, saving false and resuming, the service reports disabled and opens no page
        // within two seconds.
        service.pause();
        LockEnvManager.INSTANCE.saveLockTime(false);
        service.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(service.isEnabled());
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void screenOffOpensTheLockPageUnlockEndsItPowerOpensTheChargingScreen() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Screen-off reaches the lock code through the receivers set up at start, and the page
        // opens after the same low-priority delay.
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TaskDelay.LOW_PRIORITY_DELAY_MS));
        Intent page = app.getNextStartedActivity();
        assertEquals(LockScreenActivity.PAGE_NEWS, page.getStringExtra(LockScreenActivity.EXTRA_PAGE));
        // Building the activity from the started intent shows that the news extra puts
        // LockNewsFragment in the content view.
        LockScreenActivity host = Robolectric.buildActivity(LockScreenActivity.class, page).setup().get();
        assertTrue(host.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LockNewsFragment);

        // the unlock ends the lock page's task, so the next screen off opens the page again
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // the shown page's frames move the clock: the lock task's delay counts once the broadcasts are handled
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TaskDelay.LOW_PRIORITY_DELAY_MS));
        // The second screen-off opens the news page again.
        assertEquals(LockScreenActivity.PAGE_NEWS, app.getNextStartedActivity().getStringExtra(LockScreenActivity.EXTRA_PAGE));

        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        // Plugging in the charger after unlocking opens the charge page after a plain idle, which
        // runs only work already due, so no lock-task delay applies here.
        context.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockScreenActivity.PAGE_CHARGE, app.getNextStartedActivity().getStringExtra(LockScreenActivity.EXTRA_PAGE));
    }
}
