/*
 * Wraps an AdConfig and reports its app id, turning a null id into an empty string.
 */
package com.tz.gg.appproxy.config2;

/**
 * 包装下
 */
public final class ConfigWrapper {

    private final AdConfig raw;

    public ConfigWrapper(AdConfig raw) {
        this.raw = raw;
    }

    public String getAppId() {
        final String id = raw.getAppId();
        return id != null ? id : "";
    }
}
