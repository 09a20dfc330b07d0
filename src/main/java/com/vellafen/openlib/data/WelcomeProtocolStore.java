/*
 * Stores the welcome protocol time in KvPreferences under its own key, separate from the MMKV
 * value that AdCloseStore keeps; reads give 0 when nothing is set.
 */
package com.vellafen.openlib.data;

import com.dn.vi.app.repo.kv.KvPreferences;

public final class WelcomeProtocolStore {

    public static final WelcomeProtocolStore instance = new WelcomeProtocolStore();

    private WelcomeProtocolStore() {

    }

    public long getWelcomeProtocolTime() {
        return KvPreferences.INSTANCE.getLong2("welcome:protocol:time_sp", 0L);
    }

    public void setWelcomeProtocolTime(long value) {
        KvPreferences.INSTANCE.putLong("welcome:protocol:time_sp", value);
    }

}
