/*
 * enqueue hands a Request to TaskExecutor, whose task calls fetch one or more times. fetch names
 * the target file, streams the response into it with OkHttp, and drives NotificationHelper's
 * start, progress and finish steps. The single instance holds the application context and one
 * OkHttpClient that all downloads share.
 */
package com.brilavan.core.common.download;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.brilavan.core.common.notification.NotificationHelper;
import com.brilavan.core.common.thread.TaskExecutor;
import com.brilavan.core.common.utils.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Downloads files into the app's download folder on a worker thread, showing the progress in a
 * notification keyed by the URL.
 */
public class DownloadManager {

    private static DownloadManager instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    private DownloadManager(Context context) {
        // Keeps the application context, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that two first callers cannot create two instances; later calls ignore their
     * context.
     */
    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * A download: the file name defaults to the last part of the URL's path.
     */
    public static class Request {
        final String url;
        String title = "";
        /**
         * Null or empty makes fetch work out the name from the URL.
         */
        String fileName;
        boolean showNotification = true;
        boolean allowRetry;

        public Request(String url) {
            this.url = url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    public static class DownloadRequest extends Request {
        public DownloadRequest(String url) {
            super(url);
        }

        public void setShowNotification(boolean show) {
            showNotification = show;
        }

        /**
         * A failed download is tried again, up to three tries in all.
         */
        public void setAllowRetry(boolean allow) {
            allowRetry = allow;
        }
    }

    public void download(Request request) {
        enqueue(request);
    }

    public void enqueue(final Request request) {
        // An empty or null URL is dropped before any notification or thread work.
        if (TextUtils.isEmpty(request.url)) {
            return;
        }
        // taken here, on the caller's thread, since NotificationHelper makes its instance unguarded
        final NotificationHelper notifications = NotificationHelper.getInstance(context);
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Example: with allowRetry, tries goes 3, 2, 1 and stops at the first fetch that
                // returns true; without it there is one try.
                for (int tries = request.allowRetry ? 3 : 1; tries > 0; tries--) {
                    if (fetch(request, notifications)) {
                        return;
                    }
                }
            }
        });
    }

    private boolean fetch(Request request, NotificationHelper notifications) {
        // Example: a path ending in "/files/app.apk" gives "app.apk". File.getName keeps only the
        // last name part, and a URL with no path segment yields "null".
        String name = TextUtils.isEmpty(request.fileName) ? new File(String.valueOf(Uri.parse(request.url).getLastPathSegment())).getName() : request.fileName;
        File target = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), String.valueOf(name));
        if (request.showNotification) {
            // Each try starts the notification again at 0%.
            notifications.show(request.title, "0%", request.url, 0, 1);
        }
        okhttp3.Request get = new okhttp3.Request.Builder().url(request.url).build();
        try (Response response = client.newCall(get).execute()) {
            // A status outside 2xx or a missing body counts as a failed try, which the retry loop
            // may repeat.
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            // contentLength is -1 when the server sends no length, which keeps percent at 0 below.
            long total = response.body().contentLength();
            target.getParentFile().mkdirs();
            // FileOutputStream truncates the target, so each try writes the file from the start.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: total 200000 and done 8192 give 819200 / 200000 = 4; done is a
                    // long, so the product cannot overflow an int.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Updates only when the whole percent rises, so there are at most 100 updates
                    // per try.
                    if (request.showNotification && percent > shown) {
                        shown = percent;
                        notifications.updateProgress(percent, request.url);
                    }
                }
            }
            if (request.showNotification) {
                notifications.finishDownload(target, request.url);
            }
            return true;
        } catch (IOException e) {
            Logger2.error("DownloadManager", request.url + ": " + e);
            return false;
        }
    }
}
