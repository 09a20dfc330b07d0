/*
 * Concrete Room database for the kvlite table at schema version 2. createOpenHelper builds the
 * open callback that creates, drops, validates and opens the schema. It also records an identity
 * hash so Room can detect a stored schema that differs from this code. Callbacks registered in
 * mCallbacks are forwarded on create, open and destructive migration. The DAO is created lazily,
 * once per database instance.
 */
package com.dn.vi.app.repo.kv;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KvDatabase_Impl extends KvDatabase {
    // volatile so that the unlocked first check in getKvDao sees a fully built DAO published by
    // another thread.
    private volatile KvDao daoInstance;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views; kvlite is the only tracked table, so invalidation observers
        // hear only about its changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kvlite");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration _configuration) {
        // The 2 passed to Delegate is the schema version that is compared with the file's stored
        // version to decide whether migrations run.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(_configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names, types, nullability and defaults here must match the expectations
                // built in onValidateSchema below, or validation reports a mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `kvlite` (`keys` TEXT NOT NULL, `text1` TEXT DEFAULT '', `int1` INTEGER NOT NULL DEFAULT 0, `int2` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, `update_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`keys`))");
                // Room's bookkeeping table; its single row uses the fixed id 42, so the INSERT OR
                // REPLACE below overwrites that row instead of adding one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same hash string is also passed to RoomOpenHelper below, and the two are kept equal.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7361169793c534bb5c21a4121da2d085')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table first, then notifies each registered callback in mCallbacks with the same
                // handle.
                _db.execSQL("DROP TABLE IF EXISTS `kvlite`");
                if (KvDatabase_Impl.this.mCallbacks != null) {
                    final int _size = KvDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        KvDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Called for a brand-new database file after createAllTables, so callbacks already
                // see the kvlite table.
                if (KvDatabase_Impl.this.mCallbacks != null) {
                    final int _size = KvDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        KvDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored in mDatabase before internalInitInvalidationTracker and the callbacks run, so code they
                // reach sees the open database.
                KvDatabase_Impl.this.mDatabase = _db;
                KvDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (KvDatabase_Impl.this.mCallbacks != null) {
                    final int _size = KvDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        KvDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Drops any Room FTS content-sync triggers after a migration; no FTS table is
                // declared in this schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsKvlite = new HashMap<String, TableInfo.Column>(6);
                // Arguments are name, type, not-null, primary-key position, default value as SQL
                // text, and a final flag. keys sits at position 1 of the primary key and the
                // others at 0. Defaults are SQL text, so text1's empty-string default is written
                // as two single quotes.
                _columnsKvlite.put("keys", new TableInfo.Column("keys", "TEXT", true, 1, null, 1));
                _columnsKvlite.put("text1", new TableInfo.Column("text1", "TEXT", false, 0, "''", 1));
                _columnsKvlite.put("int1", new TableInfo.Column("int1", "INTEGER", true, 0, "0", 1));
                _columnsKvlite.put("int2", new TableInfo.Column("int2", "INTEGER", true, 0, "0", 1));
                _columnsKvlite.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, "0", 1));
                _columnsKvlite.put("update_at", new TableInfo.Column("update_at", "INTEGER", true, 0, "0", 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKvlite = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKvlite = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKvlite = new TableInfo("kvlite", _columnsKvlite, _foreignKeysKvlite, _indicesKvlite);
                // Reads the schema actually stored in the file. Any difference in a column's type,
                // nullability, key position or default fails validation, with both table
                // descriptions in the message.
                final TableInfo _existingKvlite = TableInfo.read(_db, "kvlite");
                if (!_infoKvlite.equals(_existingKvlite)) {
                    return new RoomOpenHelper.ValidationResult(false, "kvlite(com.dn.vi.app.repo.kv.KvEntity).\n"
                            + " Expected:\n" + _infoKvlite + "\n"
                            + " Found:\n" + _existingKvlite);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "7361169793c534bb5c21a4121da2d085", "a7966b594d1641e1d1f01f1df53ce477");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_configuration.context);
        _sqliteConfigBuilder.name(_configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteOpenHelperConfig = _sqliteConfigBuilder.build();
        // The factory from the configuration builds the SQLite helper with the configured file
        // name and this callback, so every open event goes through RoomOpenHelper.
        return _configuration.sqliteOpenHelperFactory.create(_sqliteOpenHelperConfig);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the delete and
        // VACUUM below can be slow.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes every row but keeps the table, its schema and the identity row in
            // room_master_table.
            _db.execSQL("DELETE FROM `kvlite`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint writes the WAL contents into the main file before compaction.
            // VACUUM cannot run inside a transaction, so it is skipped when this call is nested in
            // an outer one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        // Registers KvDao with its required converter classes; KvDaoImpl reports none.
        _typeConverters.put(KvDao.class, KvDaoImpl.getDependencies());
        return _typeConverters;
    }

    @Override
    public KvDao getKvDao() {
        // Double-checked creation: once set, the first read skips the lock, and the second check
        // under the lock keeps two threads from creating two DAOs.
        if (daoInstance != null) {
            return daoInstance;
        } else {
            synchronized (this) {
                if (daoInstance == null) {
                    daoInstance = new KvDaoImpl(this);
                }
                return daoInstance;
            }
        }
    }
}
