/*
 * Immutable configuration bundle handed to DaemonManager.withParams. It holds a pair of wallpaper
 * resource ids, callables that supply the main activity class, a logger and the dk key string,
 * plus three flags. The callables are stored, not invoked, so each value is produced only when a
 * consumer calls it. Equality and hashing cover every field, comparing the callables by their own
 * equals.
 */
package com.tz.gg.pipe.daemon;

import java.util.concurrent.Callable;

import com.dn.vi.app.cm.xlog.LogManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DaemonParams {
    private final boolean debug;
    /**
     * Supplies the string that DaemonManager.getKey returns; it defaults to DefaultDkCallable.
     */
    private final Callable<String> dk;
    private final boolean fgKeep;
    private final Callable<Class<?>> mainActivityClass;
    private final boolean useDaemonActivity;
    private final WallpaperRes wallpaperRes;
    /**
     * Used here only by equals, hashCode and toString; no getter exposes it.
     */
    private final Callable<LogManager.TaggedLogger> log;

    /**
     * Null checks cover the four reference parameters; the three flags are primitives.
     */
    public DaemonParams(boolean debug, WallpaperRes wallpaperRes, Callable<Class<?>> mainActivityEnterPointClass, Callable<LogManager.TaggedLogger> log, boolean useDaemonActivity, boolean fgKeep, Callable<String> dk) {
        super();
        Intrinsics.checkNotNullParameter(wallpaperRes, "wallpaperRes");
        Intrinsics.checkNotNullParameter(mainActivityEnterPointClass, "mainActivityEnterPointClass");
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(dk, "dk");
        this.debug = debug;
        this.wallpaperRes = wallpaperRes;
        this.mainActivityClass = mainActivityEnterPointClass;
        this.log = log;
        this.useDaemonActivity = useDaemonActivity;
        this.fgKeep = fgKeep;
        this.dk = dk;
    }

    // Default-arguments constructor: each mask bit selects the default for one parameter
    @SuppressWarnings("unchecked")
    public DaemonParams(boolean debug, WallpaperRes wallpaperRes, Callable mainActivityEnterPointClass, Callable log, boolean useDaemonActivity, boolean fgKeep, Callable dk, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 8, 16, 32 and 64 map to debug, log, useDaemonActivity, fgKeep and dk.
        // wallpaperRes and mainActivityEnterPointClass have no default, so bits 2 and 4 change
        // nothing. Example: mask 72 (8|64) keeps the passed flags but uses DefaultLogCallable and
        // DefaultDkCallable.
        this((mask & 1) != 0 ? false : debug,
                wallpaperRes,
                mainActivityEnterPointClass,
                (mask & 8) != 0 ? DefaultLogCallable.INSTANCE : log,
                (mask & 16) != 0 ? false : useDaemonActivity,
                (mask & 32) != 0 ? false : fgKeep,
                (mask & 64) != 0 ? DefaultDkCallable.INSTANCE : dk);
    }

    public final boolean isDebug() {
        return this.debug;
    }

    public final Callable<String> getDk() {
        return this.dk;
    }

    public final boolean isFgKeep() {
        return this.fgKeep;
    }

    public final Callable<Class<?>> getMainActivityClass() {
        return this.mainActivityClass;
    }

    public final boolean isUseDaemonActivity() {
        return this.useDaemonActivity;
    }

    public final WallpaperRes getWallpaperRes() {
        return this.wallpaperRes;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true; otherwise every one of the seven fields must match.
        if (this != o) {
            if (o instanceof DaemonParams) {
                DaemonParams daemonParams = (DaemonParams) o;
                if (this.debug == daemonParams.debug && Intrinsics.areEqual(this.wallpaperRes, daemonParams.wallpaperRes) && Intrinsics.areEqual(this.mainActivityClass, daemonParams.mainActivityClass) && Intrinsics.areEqual(this.log, daemonParams.log) && this.useDaemonActivity == daemonParams.useDaemonActivity && this.fgKeep == daemonParams.fgKeep && Intrinsics.areEqual(this.dk, daemonParams.dk)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Booleans contribute 1 or 0, matching the debug == comparison in equals.
        int debugHash = this.debug ? 1 : 0;
        WallpaperRes wallpaperRes = this.wallpaperRes;
        int wallpaperHash;
        if (wallpaperRes != null) {
            wallpaperHash = wallpaperRes.hashCode();
        } else {
            wallpaperHash = 0;
        }

        Callable<Class<?>> mainActivityClass = this.mainActivityClass;
        int mainActivityHash;
        if (mainActivityClass != null) {
            mainActivityHash = mainActivityClass.hashCode();
        } else {
            mainActivityHash = 0;
        }

        Callable<LogManager.TaggedLogger> log = this.log;
        int logHash;
        if (log != null) {
            logHash = log.hashCode();
        } else {
            logHash = 0;
        }

        int useDaemonActivityHash = this.useDaemonActivity ? 1 : 0;

        int fgKeepHash = this.fgKeep ? 1 : 0;

        Callable<String> dk = this.dk;
        int dkHash;
        if (dk != null) {
            dkHash = dk.hashCode();
        } else {
            dkHash = 0;
        }

        // Folds the fields in constructor order with multiplier 31, so swapping two flags changes
        // the hash. Example: debug true and every other part 0 gives 1*31^6 = 887503681.
        int result = debugHash;
        result = result * 31 + wallpaperHash;
        result = result * 31 + mainActivityHash;
        result = result * 31 + logHash;
        result = result * 31 + useDaemonActivityHash;
        result = result * 31 + fgKeepHash;

        return result * 31 + dkHash;
    }

    @Override
    public String toString() {
        // The label reads DDParams and the field name mainActivityEnterPointClass; the callables
        // print through their own toString.
        return "DDParams(debug=" +
                this.debug + ", wallpaperRes="
                + this.wallpaperRes + ", mainActivityEnterPointClass="
                + this.mainActivityClass + ", log="
                + this.log + ", useDaemonActivity="
                + this.useDaemonActivity + ", fgKeep="
                + this.fgKeep + ", dk=" + this.dk + ")";
    }
}
