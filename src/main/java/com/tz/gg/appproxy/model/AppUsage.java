/*
 * Gson-mapped record of an app package name and an active-time value. pkg starts empty, so it
 * stays empty when the JSON omits it.
 */
package com.tz.gg.appproxy.model;

import com.google.gson.annotations.SerializedName;

public final class AppUsage {


    @SerializedName("pkg")
    private String pkg = "";

    @SerializedName("activeTime")
    private long activeTime;

    public AppUsage() {
    }

    public final String getPkg() {
        return pkg;
    }

    public final long getActiveTime() {
        return activeTime;
    }

    @Override
    public String toString() {
        return "(t=" + activeTime + ", p='" + pkg + "')";
    }

}
