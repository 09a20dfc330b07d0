/*
 * Holds an SDK config whose default name is a channel string, which the constructor leaves empty.
 */
package com.vellafen.platformlib.c;

import app.core.AppConfig;

public final class PlatformConfig implements AppConfig {
    private String channel;

    @Override
    public String getDefaultName() {
        return this.channel;
    }

    public PlatformConfig() {
        this.channel = "";
    }
}
