/*
 * Data access for the kvlite table, keyed by the keys column. The constructor builds three
 * statement adapters that bind a KvEntity's fields in column order for insert, delete and update,
 * and each write method wraps its adapter call in its own transaction. findByKey runs a one-row
 * SELECT and maps the row back to a KvEntity. upsert opens an outer transaction around the
 * inherited read-then-write, so the nested write transactions join it and the lookup and write
 * commit or roll back together.
 */
package com.dn.vi.app.repo.kv;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KvDaoImpl extends KvDao {

    // The adapters below are built once per DAO against this database and reused by every call to
    // the matching write method.
    private final RoomDatabase database;
    private final EntityInsertionAdapter<KvEntity> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<KvEntity> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<KvEntity> updateAdapter;

    public KvDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<KvEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert with an existing key replace that row instead of
                // failing on the primary key.
                return "INSERT OR REPLACE INTO `kvlite` (`keys`,`text1`,`int1`,`int2`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvEntity entity) {
                // Placeholders are 1-based and follow the column list: 1 keys, 2 text1, 3 int1, 4
                // int2, 5 created_at, 6 update_at. Null strings are bound as NULL, which the NOT
                // NULL keys column rejects when the statement runs.
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getText());
                }
                statement.bindLong(3, entity.getInt1());
                statement.bindLong(4, entity.getInt2());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<KvEntity>(database) {
            @Override
            public String createQuery() {
                // Matches on the primary key only, so the entity's other fields play no part in
                // which row is removed.
                return "DELETE FROM `kvlite` WHERE `keys` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvEntity entity) {
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<KvEntity>(database) {
            @Override
            public String createQuery() {
                // The key is bound twice: index 1 sets the keys column and index 7 picks the row.
                // Updating through an entity therefore can't move a row to a new key. OR ABORT
                // stops this statement and throws on a constraint failure.
                return "UPDATE OR ABORT `kvlite` SET `keys` = ?,`text1` = ?,`int1` = ?,`int2` = ?,`created_at` = ?,`update_at` = ? WHERE `keys` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, KvEntity entity) {
                if (entity.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getKey());
                }
                if (entity.getText() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getText());
                }
                statement.bindLong(3, entity.getInt1());
                statement.bindLong(4, entity.getInt2());
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
                if (entity.getKey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getKey());
                }
            }
        };
    }

    @Override
    public void insert(KvEntity kvEntity) {
        // Room's guard against running this blocking call inside a coroutine-based transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // setTransactionSuccessful runs only if insert returns. A thrown exception skips it,
            // and endTransaction in finally then rolls the work back while the exception
            // propagates.
            insertAdapter.insert(kvEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int delete(KvEntity kvEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int _result = 0;
            // handle returns the number of rows deleted: 0 when no row has this key and at most 1,
            // since keys is the primary key.
            _result += deleteAdapter.handle(kvEntity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public KvEntity findByKey(String key) {
        final String _sql = "SELECT * FROM kvlite WHERE keys = ? LIMIT 1";
        // acquire takes a pooled query with room for one argument. release in the finally returns
        // it to the pool, so _statement must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        // Unlike the writes, this read opens no transaction of its own; inside upsert it runs in
        // the caller's.
        database.assertNotSuspendingTransaction();
        final KvEntity _result;
        // false asks for the cursor to be read directly rather than copied first, and null means
        // no cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Indices are looked up by column name, so the column order of SELECT * does not
            // matter; a column that is missing throws.
            final int _cursorIndexOfKey = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
            final int _cursorIndexOfText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
            final int _cursorIndexOfInt1 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "int1");
            final int _cursorIndexOfInt2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "int2");
            final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
            // LIMIT 1 on the primary key leaves at most one row. No row gives null, which upsert
            // takes as a new key.
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                // text1 is nullable in the schema, and keys is null-checked the same way, so a
                // NULL in either column reaches the entity as null.
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpText;
                if (_cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = _cursor.getString(_cursorIndexOfText);
                }
                final int _tmpInt1;
                _tmpInt1 = _cursor.getInt(_cursorIndexOfInt1);
                final long _tmpInt2;
                _tmpInt2 = _cursor.getLong(_cursorIndexOfInt2);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result = new KvEntity(_tmpKey, _tmpText, _tmpInt1, _tmpInt2, _tmpCreatedAt, _tmpUpdatedAt);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    @Override
    public void update(KvEntity kvEntity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so updating a key that has no row changes
            // nothing and raises no error.
            updateAdapter.handle(kvEntity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public KvEntity upsert(KvEntity kvEntity) {
        // The lookup in super.upsert and the insert or update that follows run inside one beginTransaction/endTransaction
        // bracket. setTransactionSuccessful runs only if super.upsert returns normally, while endTransaction always runs.
        database.beginTransaction();
        try {
            // findByKey inside super.upsert reads within this transaction, so the row it sees is
            // the one the following insert or update acts on.
            KvEntity _result = super.upsert(kvEntity);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    // Lists the type-converter classes this DAO needs: none, which is what KvDatabase_Impl
    // registers for KvDao.
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }
}
