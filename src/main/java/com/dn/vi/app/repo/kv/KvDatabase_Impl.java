package com.dn.vi.app.repo.kv;

import androidx.room.d1.g_2;
import androidx.room.f0;
import androidx.room.m0;
import androidx.room.w0;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KvDatabase_Impl extends KvDatabase {
    private volatile KvDao daoInstance;

    @Override
    protected m0 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // kvlite is the only table, with no shadow or view tables.
        return new m0(this, _shadowTablesMap, _viewTables, "kvlite");
    }

    @Override
    protected i.j.a.c f(f0 _configuration) {
        final w0 _openCallback = new w0(_configuration, new w0.a_2(2) {
            @Override
            public void a(i.j.a.b _db) {
                // Column names, types, nullability and defaults here must match the expectations
                // built in g below, or validation reports a mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `kvlite` (`keys` TEXT NOT NULL, `text1` TEXT DEFAULT '', `int1` INTEGER NOT NULL DEFAULT 0, `int2` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL DEFAULT 0, `update_at` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`keys`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The same hash string is also passed to w0 below, and the two are kept equal.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7361169793c534bb5c21a4121da2d085')");
            }

            @Override
            public void b(i.j.a.b _db) {
                // Drops the table first, then notifies each registered callback in g with the same
                // handle.
                _db.execSQL("DROP TABLE IF EXISTS `kvlite`");
                if (KvDatabase_Impl.this.g != null) {
                    final int _size = KvDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        KvDatabase_Impl.this.g.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(i.j.a.b _db) {
                if (KvDatabase_Impl.this.g != null) {
                    final int _size = KvDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        KvDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(i.j.a.b _db) {
                // The handle is stored in field a before p and the callbacks run, so code they
                // reach sees the open database.
                KvDatabase_Impl.this.a = _db;
                KvDatabase_Impl.this.p(_db);
                if (KvDatabase_Impl.this.g != null) {
                    final int _size = KvDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        KvDatabase_Impl.this.g.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(i.j.a.b _db) {
            }

            @Override
            public void f(i.j.a.b _db) {
                androidx.room.d1.c.a(_db);
            }

            @Override
            protected w0.b g(i.j.a.b _db) {
                // Expected schema of kvlite. keys is the single primary-key column at position 1,
                // and text1 is the only nullable column, with default ''.
                final HashMap<String, g_2.a_2> _columnsKvlite = new HashMap<String, g_2.a_2>(6);
                _columnsKvlite.put("keys", new g_2.a_2("keys", "TEXT", true, 1, null, 1));
                _columnsKvlite.put("text1", new g_2.a_2("text1", "TEXT", false, 0, "''", 1));
                _columnsKvlite.put("int1", new g_2.a_2("int1", "INTEGER", true, 0, "0", 1));
                _columnsKvlite.put("int2", new g_2.a_2("int2", "INTEGER", true, 0, "0", 1));
                _columnsKvlite.put("created_at", new g_2.a_2("created_at", "INTEGER", true, 0, "0", 1));
                _columnsKvlite.put("update_at", new g_2.a_2("update_at", "INTEGER", true, 0, "0", 1));
                final HashSet<g_2.b> _foreignKeysKvlite = new HashSet<g_2.b>(0);
                final HashSet<g_2.d_2> _indicesKvlite = new HashSet<g_2.d_2>(0);
                final g_2 _infoKvlite = new g_2("kvlite", _columnsKvlite, _foreignKeysKvlite, _indicesKvlite);
                final g_2 _existingKvlite = g_2.a(_db, "kvlite");
                // Any difference from the live table, such as a missing column or a changed
                // default, returns false with both descriptions for diagnosis.
                if (!_infoKvlite.equals(_existingKvlite)) {
                    return new w0.b(false, "kvlite(com.dn.vi.app.repo.kv.KvEntity).\n"
                            + " Expected:\n" + _infoKvlite + "\n"
                            + " Found:\n" + _existingKvlite);
                }
                return new w0.b(true, null);
            }
        }, "7361169793c534bb5c21a4121da2d085", "a7966b594d1641e1d1f01f1df53ce477");
        final i.j.a.c.b.a_2 _sqliteConfigBuilder = i.j.a.c.b.a(_configuration.b);
        _sqliteConfigBuilder.c(_configuration.c);
        _sqliteConfigBuilder.b(_openCallback);
        final i.j.a.c.b _sqliteOpenHelperConfig = _sqliteConfigBuilder.a();
        return _configuration.a.a(_sqliteOpenHelperConfig);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> k() {
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        // KvDao needs no type converters, so its list is empty.
        _typeConverters.put(KvDao.class, KvDaoImpl.getDependencies());
        return _typeConverters;
    }

    @Override
    public KvDao getKvDao() {
        // Double-checked creation. volatile makes the fully built KvDaoImpl visible to other
        // threads, and the lock ensures only one is created.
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
