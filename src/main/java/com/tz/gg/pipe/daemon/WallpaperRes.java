/*
 * Value pair of two integer resource ids, held by DaemonParams and returned by
 * DaemonManager.getWallpaperRes. Equality compares both ids.
 */
package com.tz.gg.pipe.daemon;

public final class WallpaperRes {
    private final int res;
    private final int res2;

    public WallpaperRes(int resId, int resId2) {
        this.res = resId;
        this.res2 = resId2;
    }

    public final int getRes() {
        return this.res;
    }

    public final int getRes2() {
        return this.res2;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof WallpaperRes) {
                WallpaperRes wallpaperRes = (WallpaperRes) o;
                if (this.res == wallpaperRes.res && this.res2 == wallpaperRes.res2) {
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
        // Example: res 3 and res2 5 hash to 3*31+5 = 98. Large resource ids overflow and wrap
        // silently, which a hash tolerates.
        return this.res * 31 + this.res2;
    }

    @Override
    public String toString() {
        return "WallpaperRes(res=" + this.res + ", res2=" + this.res2 + ")";
    }
}
