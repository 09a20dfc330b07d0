/*
 * Exposes downloading as an IDownloader service under the ARouter path "/extsrv/downloader". init
 * creates and registers one DownloadWatcher, and startDownload passes the URL on to Downloader.
 */
package app.download;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tz.gg.pipe.web.IDownloader;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/extsrv/downloader")
public final class DownloaderImpl implements IDownloader {

    private DownloadWatcher downloadWatcher;

    @Override
    public void init(Context context) {
        // A null context leaves the watcher unset so a later init can still create it; once it is
        // set, repeat calls are ignored.
        if (context != null && downloadWatcher == null) {
            downloadWatcher = new DownloadWatcher(context);
            downloadWatcher.register();
        }
    }

    @Override
    public void startDownload(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        Downloader.INSTANCE.download(url);
    }

}
