package com.tz.gg.zz.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.zz.lock.api.IScreenLockService;
import com.tz.gg.zz.lock.task.TaskDelay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/**
 * The lock service found at its route queues the lock-screen page: it opens once, after the lock
 * task's delay; with smart charge turned off nothing opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockServiceTest {

    @Test
    public void aLockOpensTheLockPageOnceAfterItsDelay() {
        IScreenLockService service = (IScreenLockService) ARouter.getInstance().build("/pipeext/lock/service").navigation();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(service.isEnabled());

        service.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TaskDelay.LOW_PRIORITY_DELAY_MS - 1));
        assertNull(app.getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent page = app.getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(LockScreenActivity.PAGE_NEWS, page.getStringExtra(LockScreenActivity.EXTRA_PAGE));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(app.getNextStartedActivity());
        assertEquals("1", service.getCommonParams().get("lock_shows"));

        service.pause();
        LockEnvManager.INSTANCE.saveLockTime(false);
        service.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(service.isEnabled());
        assertNull(app.getNextStartedActivity());
    }
}
