// Stand-in for Tencent Mars xlog's Log, whose native library does not load on the JVM: each
// message at or above the set level goes to android.util.Log.
package com.tencent.mars.xlog;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    private static int level = LEVEL_INFO;
    private static boolean consoleLogOpen = true;
    private static Xlog logImp;

    /**
     * Only stored here: write never calls it, whereas Mars's Log passes each message to the
     * implementation set here.
     */
    public static void setLogImp(Xlog imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    /**
     * Only sets the level here: no log file is opened and the other arguments are ignored, unlike
     * xlog's appender, which writes to logDir.
     */
    public static void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                    String namePrefix, int cacheDays) {
        Log.level = level;
    }

    public static void setLevel(int level, boolean consoleLog) {
        Log.level = level;
        consoleLogOpen = consoleLog;
    }

    public static int getLogLevel() {
        return level;
    }

    public static void v(String tag, String msg) {
        write(LEVEL_VERBOSE, android.util.Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        write(LEVEL_DEBUG, android.util.Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String format, Object... args) {
        write(LEVEL_DEBUG, android.util.Log.DEBUG, tag, format(format, args));
    }

    public static void i(String tag, String msg) {
        write(LEVEL_INFO, android.util.Log.INFO, tag, msg);
    }

    public static void i(String tag, String format, Object... args) {
        write(LEVEL_INFO, android.util.Log.INFO, tag, format(format, args));
    }

    public static void w(String tag, String msg) {
        write(LEVEL_WARNING, android.util.Log.WARN, tag, msg);
    }

    public static void w(String tag, String format, Object... args) {
        write(LEVEL_WARNING, android.util.Log.WARN, tag, format(format, args));
    }

    public static void e(String tag, String msg) {
        write(LEVEL_ERROR, android.util.Log.ERROR, tag, msg);
    }

    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        write(LEVEL_ERROR, android.util.Log.ERROR, tag,
                format(format, args) + "  " + android.util.Log.getStackTraceString(tr));
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        return String.format(format, args);
    }

    private static void write(int xlogLevel, int priority, String tag, String msg) {
        if (xlogLevel >= level && consoleLogOpen) {
            android.util.Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
