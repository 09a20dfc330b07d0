package com.tz.gg.newsfeed;

/**
 * A store of string values by key.
 */
public interface KeyValueStore {
    void putValue(String key, String value);

    String get(String key);
}
