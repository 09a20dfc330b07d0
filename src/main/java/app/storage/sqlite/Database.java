package app.storage.sqlite;

import android.database.Cursor;

/**
 * An open database; values go in as parameters of the statement or query.
 */
public interface Database {
  void execSQL(String sql);

  Statement compileStatement(String sql);

  Cursor query(String sql, String[] args);
}
