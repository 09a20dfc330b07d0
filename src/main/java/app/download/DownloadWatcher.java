/*
 * Listens for system DownloadManager broadcasts and hands finished downloads to Downloader. A
 * caller builds it with any Context and calls register(). A completion broadcast with a positive
 * id makes onReceive ask Downloader for that id's status listener and pass it back to
 * onStatusChanged, while a notification click is only logged.
 */
package app.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.dn.vi.app.cm.xlog.LogManager;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadWatcher extends BroadcastReceiver {

    private final Context appContext;
    private final AtomicBoolean registered;

    public DownloadWatcher(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // Keeps the application context so the registration is not tied to an Activity that may be
        // destroyed.
        this.appContext = context.getApplicationContext();

        this.registered = new AtomicBoolean(false);
    }

    public final LogManager.TaggedLogger getLogger() {
        LogManager.TaggedLogger logger = LogManager.getTaggedLogger("ad:api");
        Intrinsics.checkNotNullExpressionValue(logger, "VLog.scoped(\"ad:api\")");
        return logger;
    }

    public final void register() {
        // compareAndSet lets exactly one call register the receiver even if register() runs on
        // several threads at once; every later call does nothing.
        if (registered.compareAndSet(false, true)) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
            // Exported: the system's download manager sends these broadcasts (SDK 34+ asks).
            if (Build.VERSION.SDK_INT >= 33) {
                appContext.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
            } else {
                appContext.registerReceiver(this, filter);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) return;
        switch (action) {
            case DownloadManager.ACTION_DOWNLOAD_COMPLETE: {
                // A missing extra yields -1, and ids of 0 or below are dropped here, so only
                // positive download ids reach Downloader.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                if (downloadId <= 0) {
                    return;
                }

                getLogger().info("download completed. " + downloadId);
                // The result of queryStatus for this id goes straight to onStatusChanged together
                // with the same id, and nothing here checks it for null.
                Downloader.StatusListener listener = Downloader.INSTANCE.queryStatus(downloadId);
                Downloader.INSTANCE.onStatusChanged(downloadId, listener);

                break;
            }
            case DownloadManager.ACTION_VIEW_DOWNLOADS: {
                break;
            }
            case DownloadManager.ACTION_NOTIFICATION_CLICKED: {
                // Same -1 default and <= 0 check as for completion; a valid click is only logged
                // at debug level.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                if (downloadId <= 0) {
                    return;
                }

                getLogger().debug("download notification clicked. " + downloadId);
                break;
            }
        }
    }

}
