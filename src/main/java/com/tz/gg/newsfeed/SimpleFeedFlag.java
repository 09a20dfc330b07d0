/*
 * Reads a stored boolean preference, false when unset, through one shared instance.
 */
package com.tz.gg.newsfeed;

import com.dn.vi.app.repo.kv.KvPreferences;

public final class SimpleFeedFlag {
    public static final SimpleFeedFlag INSTANCE = new SimpleFeedFlag();

    private SimpleFeedFlag() {
    }

    public final boolean isSimpleFeed() {
        return KvPreferences.INSTANCE.getBoolean("fd:st:simple", false);
    }
}
