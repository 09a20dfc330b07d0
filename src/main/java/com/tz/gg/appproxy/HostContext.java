/*
 * Read-only view of a host: flags, readiness both as a value and as LiveData, a sample count, a
 * timestamp and the current Activity.
 */
package com.tz.gg.appproxy;

import android.app.Activity;

import androidx.lifecycle.LiveData;

public interface HostContext {
    public int getFlags();

    public boolean isReady();

    public int getSampleCount();

    public long getTimestamp();

    public Activity getActivity();

    public LiveData<Integer> getReadyLiveData();
}
