/*
 * Follows the keep-alive service from the app's start to a notification tap. The test takes the
 * service intent the start queued and runs it through a ServiceController. It then reads the
 * foreground notification and feeds that notification's saved intent back to onStartCommand to see
 * which activity it opens.
 */
package com.qq.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.qq.gh.bridge.UnityBridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class KeepAliveServiceTest {

    @Test
    public void startRunsTheServiceInTheForegroundAndItsNotificationTapReachesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records the start request; the service is not created until it is built
        // below.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the app's start starts the keep-alive service", started);
        assertEquals(KeepAliveService.class.getName(), started.getComponent().getClassName());

        ServiceController<KeepAliveService> controller = Robolectric.buildService(KeepAliveService.class, started);
        // create, then one start command with start id 1; the notification is recorded only if the
        // service goes into the foreground during these.
        KeepAliveService service = controller.create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(18923, shadowOf(service).getLastForegroundNotificationId());

        // The content PendingIntent's saved intent is what a tap would deliver; after its action
        // is checked, it is passed straight to onStartCommand with start id 2.
        Intent clicked = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.dn.vi.gf.NOTIFY_CLICKED", clicked.getAction());
        service.onStartCommand(clicked, 0, 2);

        Intent opened = shadowOf(service).getNextStartedActivity();
        assertNotNull("the tap opens the launcher", opened);
        assertEquals(UnityBridgeActivity.class.getName(), opened.getComponent().getClassName());
    }
}
