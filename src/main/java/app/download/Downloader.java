package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.dn.vi.app.base.app.AppHolder;
import com.dn.vi.app.cm.xlog.LogManager;
import com.tz.gg.pipe.web.IDownloader;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads through the system's DownloadManager (notification shown, file in the app's download
 * folder) and keeps each download's status listener by its id until DownloadWatcher hands the
 * finished download back.
 */
public final class Downloader {

    public static final Downloader INSTANCE = new Downloader();

    /**
     * Hears a download's status: the DownloadManager status code and the local file's URI.
     */
    public interface StatusListener {
        void onStatusChanged(long downloadId, IDownloader.DownloadStatus status);
    }

    private final Map<Long, StatusListener> listeners = new ConcurrentHashMap<>();

    private Downloader() {
    }

    /**
     * Starts the download; its status is logged when it ends.
     */
    public long download(String url) {
        return download(url, (downloadId, status) ->
                LogManager.getTaggedLogger("ad:api").info("download " + downloadId + " " + status));
    }

    public long download(String url, StatusListener listener) {
        Context context = AppHolder.context();
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        String name = uri.getLastPathSegment();
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name == null ? null : new File(name).getName());
        long downloadId = manager(context).enqueue(request);
        listeners.put(downloadId, listener);
        return downloadId;
    }

    /**
     * The listener of the download, or null for an id this downloader did not start.
     */
    public StatusListener queryStatus(long downloadId) {
        return listeners.get(downloadId);
    }

    /**
     * Reads the download's status and local file, and tells the listener (once the download has
     * ended, it is forgotten).
     */
    public void onStatusChanged(long downloadId, StatusListener listener) {
        if (listener == null) {
            return;
        }
        int code = 0;
        String localFile = "";
        try (Cursor cursor = manager(AppHolder.context()).query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor != null && cursor.moveToFirst()) {
                code = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                String local = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                localFile = local == null ? "" : local;
            }
        }
        if (code == DownloadManager.STATUS_SUCCESSFUL || code == DownloadManager.STATUS_FAILED) {
            listeners.remove(downloadId);
        }
        listener.onStatusChanged(downloadId, new IDownloader.DownloadStatus(code, localFile));
    }

    private static DownloadManager manager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
