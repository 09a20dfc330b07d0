/*
 * Starts a download through CoreManager from a MockWebServer that serves 4096 zero bytes under
 * /files/game.apk. The test polls NotificationHelper.getFile for that URL, idling the main looper
 * between polls, until a file appears or 10 seconds pass. It then checks the file's size and that
 * its name is the URL's last segment. Finally it sends the first posted notification's content
 * intent and expects an activity start typed as an Android package archive.
 */
package com.brilavan.core.common.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.brilavan.core.common.notification.NotificationHelper;
import com.brilavan.core.kinetic.model.CoreManager;

import java.io.File;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A download the core starts shows its notification, and a click on the finished one opens
 * the file for installing.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void downloadIsNotifiedAndItsClickOpensTheFile() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[4096])));
        server.start();
        String url = server.url("/files/game.apk").toString();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CoreManager.getInstance().startDownload(url);

        NotificationHelper notifications = NotificationHelper.getInstance(activity);
        long deadline = System.currentTimeMillis() + 10_000;
        // getFile stays null until a file is recorded for the URL; idling the main looper each
        // round lets callbacks posted there run.
        while (notifications.getFile(url) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.shutdown();
        File file = notifications.getFile(url);
        // 4096 matches the queued body, so the whole response reached the file.
        assertEquals(4096, file.length());
        assertEquals("game.apk", file.getName());

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the first notification posted, which in this test is the download's.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent install = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
