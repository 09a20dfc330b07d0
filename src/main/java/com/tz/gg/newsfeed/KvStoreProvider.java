/*
 * Kotlin Function0 used by KvStore's lazy delegate; invoking it returns KvRepository's RxKv
 * instance.
 */
package com.tz.gg.newsfeed;

import com.dn.vi.app.repo.kv.KvRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class KvStoreProvider extends Lambda<KvRepository.RxKv> implements Function0<KvRepository.RxKv> {
    public static final KvStoreProvider INSTANCE = new KvStoreProvider();

    KvStoreProvider() {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
    }

    @Override
    public final KvRepository.RxKv invoke() {
        return KvRepository.INSTANCE.getRxKv();
    }
}
