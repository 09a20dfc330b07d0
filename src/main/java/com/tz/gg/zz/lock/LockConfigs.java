/*
 * Reads the lock-screen ad items from the online config, taking the banner ads of its splash
 * config.
 */
package com.tz.gg.zz.lock;

import com.tz.gg.appproxy.config.AppConfig;
import com.tz.gg.appproxy.config.OnlineConfig;
import com.tz.gg.appproxy.config2.RemoteConfig;

import app.strings.EncodedStrings;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LockConfigs {
    public static final LockConfigs INSTANCE = new LockConfigs();

    static {
        EncodedStrings.INSTANCE.lockConfigName();
        EncodedStrings.INSTANCE.lockConfigGroup();
    }

    private LockConfigs() {
    }

    public final List<RemoteConfig.AdItem> getLockItems() {
        RemoteConfig remoteConfig;
        List<RemoteConfig.AdItem> bannerAds ;

        AppConfig config = getConfig().getConfig();
        // Each link is checked in order; if the app config, the splash config or its banner list
        // is null, an empty immutable list comes back, so callers never get null.
        if (config != null && (remoteConfig = config.getSplashConfig()) != null && (bannerAds = remoteConfig.getBannerAds()) != null) {
            return bannerAds;
        }
        return CollectionsKt.emptyList();
    }

    private final OnlineConfig getConfig() {
        return OnlineConfig.INSTANCE;
    }
}
