/*
 * Two-method string store contract: putValue writes a value under a key, and get reads it back.
 */
package com.tz.gg.newsfeed;

/**
 * A string key-value store (KvStore keeps it in the Rx key-value repository).
 */
public interface KeyValueStore {

    void putValue(String key, String value);

    String get(String key);
}
