/*
 * Contract that SdkDelegate implements and forwards to a router-resolved implementation. It covers
 * binding, callback registration, release, name and version queries, run state, and two ways to
 * start an activity.
 */
package com.tz.gg.pipe.daemon;

import android.content.Context;
import android.content.Intent;

public interface SdkService {
    void bind(Context context);

    void init2();

    void registerCallback(PipeCallback cb);

    void release();

    void unregisterCallback(PipeCallback cb);

    String getName();

    String getVersion();

    boolean isRunning();

    DaemonState getState();

    void startActivity(Context context, Intent intent);

    void launchActivity(Context context, Intent intent);
}
