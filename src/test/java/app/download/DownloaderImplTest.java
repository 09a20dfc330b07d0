/*
 * Fetches the downloader from the ARouter path and checks two things: a download goes to the
 * system DownloadManager, and a DownloadWatcher receiver is registered. A second download made
 * straight through Downloader is then marked successful in the shadow manager. The test sends two
 * broadcasts to show that only ACTION_DOWNLOAD_COMPLETE reaches the listener. It also checks that
 * the listener is dropped afterwards. The main looper has to be idled after each broadcast,
 * because receivers run there.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tz.gg.pipe.web.IDownloader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 8 (downloads): the downloader at /extsrv/downloader enqueues with the system's download
 * manager, and its watcher (registered exported) hands a finished download to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloaderImplTest {

    @Test
    public void enqueuesAndHandsTheFinishedDownloadToItsListener() {
        Application app = RuntimeEnvironment.getApplication();
        // The cast holds only if the route at that path resolves to an IDownloader; otherwise
        // navigation gives something else and the cast throws.
        IDownloader downloader = (IDownloader) ARouter.getInstance().build("/extsrv/downloader").navigation();
        downloader.init(app);
        downloader.startDownload("http://127.0.0.1/files/game.apk");
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // One startDownload produces exactly one enqueued request. The receiver check then shows
        // that init or the download registered the watcher with the application.
        assertEquals(1, shadowOf(manager).getRequestCount());
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof DownloadWatcher));

        List<IDownloader.DownloadStatus> heard = new ArrayList<>();
        // The returned id is the DownloadManager id, which lets the test reach this request in the
        // shadow and put it into broadcasts.
        long id = Downloader.INSTANCE.download("http://127.0.0.1/files/other.apk", (downloadId, status) -> heard.add(status));
        // Setting the status in the shadow is what a status query reads back. This is how the test
        // makes the download count as finished without any network.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // A notification click carrying the same id must not count as completion, so the listener
        // list stays empty.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_NOTIFICATION_CLICKED).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
        assertTrue(heard.isEmpty());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
        assertEquals(1, heard.size());
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, heard.get(0).getCode());
        // Once finished, the download's listener is let go.
        assertNull(Downloader.INSTANCE.queryStatus(id));
    }
}
