/*
 * Moves the kvlite table from schema 1 to 2 by adding a non-null int2 column that fills existing
 * rows with 0.
 */
package com.dn.vi.app.repo.kv;

public final class KvMigration1To2 extends androidx.room.migration.Migration {
  @Override
  public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
    database.execSQL("ALTER TABLE kvlite ADD COLUMN int2 INTEGER NOT NULL DEFAULT (0)");
  }

  public KvMigration1To2() {
    super(1, 2);
  }
}
