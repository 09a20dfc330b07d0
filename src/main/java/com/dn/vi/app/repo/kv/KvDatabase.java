/*
 * Room database base type whose only DAO is KvDao.
 */
package com.dn.vi.app.repo.kv;

import androidx.room.RoomDatabase;

public abstract class KvDatabase extends RoomDatabase {

    public abstract KvDao getKvDao();

}
