/*
 * Defines the storage operations for the key-value table and builds upsert from them. upsert fills
 * in missing timestamps, looks up the key, then updates an existing row or inserts a new one.
 */
package com.dn.vi.app.repo.kv;

import kotlin.jvm.internal.Intrinsics;

public abstract class KvDao {

    public abstract KvEntity findByKey(String key);

    public KvEntity upsert(KvEntity kvEntity) {
        Intrinsics.checkNotNullParameter(kvEntity, "kvEntity");
        long currentTimeMillis = System.currentTimeMillis();
        // A zero timestamp means unset; both are filled from the same now value, so a new row
        // starts with created_at equal to update_at.
        if (kvEntity.getCreatedAt() == 0) {
            kvEntity.setCreatedAt(currentTimeMillis);
        }
        if (kvEntity.getUpdatedAt() == 0) {
            kvEntity.setUpdatedAt(currentTimeMillis);
        }
        // For an existing key, the stored created_at replaces the entity's own, so re-saving keeps
        // the first creation time. update_at is set to now only when it is 0.
        KvEntity findByKey = findByKey(kvEntity.getKey());
        if (findByKey != null) {
            kvEntity.setCreatedAt(findByKey.getCreatedAt());
            update(kvEntity);
        } else {
            insert(kvEntity);
        }
        return kvEntity;
    }

    public abstract void insert(KvEntity kvEntity);

    public abstract void update(KvEntity kvEntity);

    public abstract int delete(KvEntity kvEntity);
}
