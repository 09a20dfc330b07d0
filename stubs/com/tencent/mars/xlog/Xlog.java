// Stand-in for Tencent Mars xlog, whose native library does not load on the JVM: it keeps the
// configuration the app passes and writes nothing to files.
package com.tencent.mars.xlog;

public class Xlog {

    public static final int AppednerModeAsync = 0;

    public static final int ZLIB_MODE = 0;

    long aliveSeconds;

    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    /**
     * Only stores aliveSeconds; here there are no log files to expire.
     */
    public void setMaxAliveTime(long logInstancePtr, long aliveSeconds) {
        this.aliveSeconds = aliveSeconds;
    }
}
