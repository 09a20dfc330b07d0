/*
 * A thin adapter that holds nothing but the database and adds no checks of its own.
 */
package sqlite.bridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.storage.sqlite.Database;
import app.storage.sqlite.Statement;

/**
 * Passes each call to the wrapped SQLiteDatabase; compiled statements come back wrapped.
 */
class DatabaseWrapper implements Database {

  private final SQLiteDatabase database;

  DatabaseWrapper(SQLiteDatabase database) {
    this.database = database;
  }

  @Override public void execSQL(String sql) {
    database.execSQL(sql);
  }

  @Override public Statement compileStatement(String sql) {
    return new StatementWrapper(database.compileStatement(sql));
  }

  /**
   * rawQuery binds args in order to the ? placeholders, and args is null when the SQL has none.
   * The caller owns the returned Cursor and must close it.
   */
  @Override public Cursor query(String sql, String[] args) {
    return database.rawQuery(sql, args);
  }
}
