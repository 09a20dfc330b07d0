/*
 * Provides a static facade over the Mars xlog Log that hands out TaggedLogger instances, cached by
 * prefixed tag. It also holds a lazily created global logger tagged "Vi:Vig". Every TaggedLogger
 * write holds the read lock of the shared ReentrantReadWriteLock, while XlogInitializer holds the
 * write lock. As a result, log calls run alongside each other but wait while xlog is being
 * configured. init configures xlog at once and keeps the configuration step in pendingAction so
 * runPending can repeat it.
 */
package com.dn.vi.app.cm.xlog;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class LogManager {

    /**
     * Set by init; runPending runs it again.
     */
    static Runnable pendingAction;

    public static class TaggedLogger {
        /**
         * Holds the tag already passed through prefixTag.
         */
        private String tag;

        private TaggedLogger(String tag) {
            this.tag = tag;
        }


        public void debug(String text) {
            // The shared read lock blocks only while XlogInitializer holds the write lock.
            lock.readLock().lock();
            try {
                Log.d(tag, text);
            } finally {
                lock.readLock().unlock();
            }
        }

        public void debugFormat(String format, Object... args) {
            lock.readLock().lock();
            try {
                Log.d(tag, format, args);
            } finally {
                lock.readLock().unlock();
            }
        }

        public void error(String text) {
            lock.readLock().lock();
            try {
                Log.e(tag, text);
            } finally {
                lock.readLock().unlock();
            }
        }

        public void info(String text) {
            lock.readLock().lock();
            try {
                Log.i(tag, text);
            } finally {
                lock.readLock().unlock();
            }
        }

        public void infoFormat(String format, Object... args) {
            lock.readLock().lock();
            try {
                Log.i(tag, format, args);
            } finally {
                lock.readLock().unlock();
            }
        }

        public void errorStackTrace(Throwable throwable, String message, Object... args) {
            lock.readLock().lock();
            try {
                Log.printErrStackTrace(tag, throwable, message, args);
            } finally {
                lock.readLock().unlock();
            }
        }

        public void verbose(String text) {
            lock.readLock().lock();
            try {
                Log.v(tag, text);
            } finally {
                lock.readLock().unlock();
            }
        }

        public void warn(String text) {
            lock.readLock().lock();
            try {
                Log.w(tag, text);
            } finally {
                lock.readLock().unlock();
            }
        }

        public void warnFormat(String format, Object... args) {
            lock.readLock().lock();
            try {
                Log.w(tag, format, args);
            } finally {
                lock.readLock().unlock();
            }
        }


    }

    /**
     * The null check is not synchronized; setGlobalTag, which is, decides whether to replace the
     * logger.
     */
    public static TaggedLogger getGlobalLogger() {
        if (globalLogger == null) {
            setGlobalTag("Vig");
        }
        return globalLogger;
    }

    public static synchronized void setGlobalTag(String tag) {
        tag = prefixTag(tag);
        // A logger is created when none exists yet. After that it is replaced only by a non-empty,
        // different prefixed tag: "App" becomes "Vi:App", while null or "" maps to "" and is
        // ignored.
        if (globalLogger == null || (!globalLogger.tag.equals(tag) && !TextUtils.isEmpty(tag))) {
            globalLogger = new TaggedLogger(tag);
        }
    }

    private static TaggedLogger globalLogger;

    /**
     * Cached results in prefixedTags keep the prefix in force when a tag was first seen, so
     * changing this later affects only new tags.
     */
    public static String tagPrefix = "Vi";

    private static String prefixTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        // The cache key is the raw tag, but the value uses the trimmed tag: " a " and "a" both
        // give "Vi:a".
        String p = prefixedTags.get(tag);
        if (TextUtils.isEmpty(p)) {
            synchronized (prefixedTags) {
                p = tagPrefix + ":" + tag.trim();
                prefixedTags.put(tag, p);
                return p;
            }
        }
        return p;
    }


    /**
     * Shared with XlogInitializer, which takes the write side.
     */
    static final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    public static void debug(String text) {
        getGlobalLogger().debug(text);
    }

    public static void info(String text) {
        getGlobalLogger().info(text);
    }

    @Deprecated
    public static void infoFormatted(String tag, String format) {
        // The string arrives as an argument to "%s", so any % sign in it prints literally; the
        // output is "[tag] text".
        getGlobalLogger().infoFormat("[%s] %s", tag, format);
    }

    public static void logException(Throwable throwable, String message, Object... args) {
        getGlobalLogger().errorStackTrace(throwable, message, args);
    }

    public static void setLogLevel(int level, boolean consoleLog) {
        Log.setLevel(level, consoleLog);
    }

    public static void init(final Context context, final String namePrefix, final boolean debug) {
        // Configures xlog, then sets DEBUG or INFO with console output passed as true whatever
        // debug is.
        Runnable runnable = () -> {
            XlogInitializer.init(context, namePrefix, debug);
            if (debug) {
                setLogLevel(Log.LEVEL_DEBUG, true);
            } else {
                setLogLevel(Log.LEVEL_INFO, true);
            }
        };
        // Runs on the caller's thread; runPending later repeats the whole step, including
        // XlogInitializer.
        runnable.run();
        pendingAction = runnable;
    }

    static void runPending() {
        Runnable p = pendingAction;
        if (p != null) {
            p.run();
        }
    }

    public static int getLogLevel() {
        return Log.getLogLevel();
    }

    public static void warn(String format) {
        getGlobalLogger().warn(format);
    }

    public static TaggedLogger getTaggedLogger(String tag) {
        return getLogger(tag);
    }

    private static HashMap<String, TaggedLogger> loggers = new HashMap<>(32);
    private static HashMap<String, String> prefixedTags = new HashMap<>(32);

    /**
     * The second lookup under the lock stops two threads from both creating a logger for one tag.
     * Keys are prefixed tags, so "a" and " a " share the "Vi:a" logger.
     */
    public static TaggedLogger getLogger(String tag) {
        tag = prefixTag(tag);
        TaggedLogger logger = loggers.get(tag);
        if (logger != null) {
            return logger;
        }
        synchronized (loggers) {
            logger = loggers.get(tag);
            if (logger != null) {
                return logger;
            }
            logger = new TaggedLogger(tag);
            loggers.put(tag, logger);
            return logger;
        }
    }
}
