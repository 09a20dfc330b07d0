/*
 * Sets up Mars xlog once the native libraries have loaded with the class. Holding LogManager's
 * write lock so that no TaggedLogger writes during setup, it builds an XLogConfig with async mode,
 * a "logs" directory under external cache, an "xlog" cache directory under internal files, and
 * DEBUG or INFO level. It then installs an Xlog instance as the Log implementation and opens the
 * appender.
 */
package com.dn.vi.app.cm.xlog;

import android.content.Context;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;

public class XlogInitializer {

    static {
        // c++_shared is loaded first so it is present when marsxlog loads.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
    }

    private XlogInitializer(Context context, String namePrefix, boolean debug) {
        LogManager.lock.writeLock().lock();
        try {
            // Android returns null when shared storage is unavailable, and new File(null, "logs")
            // then gives the relative path "logs".
            File externalCacheDir = context.getExternalCacheDir();
            File logDir = new File(externalCacheDir, "logs");

            String cacheDir = context.getFilesDir() + "/xlog";

            Xlog.XLogConfig config = new Xlog.XLogConfig();
            config.mode = Xlog.AppednerModeAsync;

            config.logdir = logDir.getAbsolutePath();
            config.nameprefix = namePrefix;
            config.compressmode = Xlog.ZLIB_MODE;
            config.compresslevel = 0;
            config.cachedir = cacheDir;
            config.cachedays = 0;

            if (debug) {
                config.level = Log.LEVEL_DEBUG;
            } else {
                config.level = Log.LEVEL_INFO;
            }

            Xlog xlog = new Xlog();
            // The second argument evaluates to 1296000.
            xlog.setMaxAliveTime(0l, 8640000l * 3 / 20);
            Log.setLogImp(xlog);

            Log.setConsoleLogOpen(debug);
            // Opened last, after the Xlog implementation and console setting are in place.
            openAppender(config);
        } finally {
            LogManager.lock.writeLock().unlock();
        }
    }

    private void openAppender(Xlog.XLogConfig config) {
        Log.appenderOpen(config.level, config.mode, config.cachedir, config.logdir, config.nameprefix, config.cachedays);
    }

    public static void init(final Context context, final String namePrefix, final boolean debug) {
        // All the work happens in the constructor; the instance is discarded.
        new XlogInitializer(context, namePrefix, debug);
    }
}
