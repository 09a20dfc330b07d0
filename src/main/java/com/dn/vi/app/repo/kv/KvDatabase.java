package com.dn.vi.app.repo.kv;

import androidx.room.u0;

/**
 * Database for the kvlite key-value table. KvDatabase_Impl supplies getKvDao.
 */
public abstract class KvDatabase extends u0 {

    public abstract KvDao getKvDao();

}
