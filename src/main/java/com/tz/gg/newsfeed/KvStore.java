/*
 * KeyValueStore backed by the repository's reactive key-value store, fetched lazily on first use:
 * putValue starts the write with subscribe() and returns at once, while get blocks the calling
 * thread until the read finishes.
 */
package com.tz.gg.newsfeed;

import com.dn.vi.app.repo.kv.KvRepository;

import java.util.NoSuchElementException;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class KvStore implements KeyValueStore {
    private final Lazy kvLazy = LazyKt.lazy(KvStoreProvider.INSTANCE);

    @Override
    public void putValue(String key, String value) {
        try {
            getKv().putString(key, value).subscribe();
        } catch (Exception ignore) {

        }
    }

    @Override
    public String get(String key) {
        try {
            String value = getKv().getString(key).blockingGet();
            return value;
        } catch (Exception e) {
            // Any exception from the read is rethrown as NoSuchElementException naming the key.
            throw new NoSuchElementException("no found by key " + key);
        }
    }

    private final KvRepository.RxKv getKv() {
        return (KvRepository.RxKv) kvLazy.getValue();
    }
}
