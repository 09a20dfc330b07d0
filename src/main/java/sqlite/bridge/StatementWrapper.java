/*
 * Extends the program wrapper with SQLiteStatement's insert and update/delete execution; binds and
 * execution act on the same statement object.
 */
package sqlite.bridge;

import android.database.sqlite.SQLiteStatement;

import app.storage.sqlite.Statement;

class StatementWrapper extends ProgramWrapper implements Statement {

  private final SQLiteStatement statement;

  StatementWrapper(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  @Override public long executeInsert() {
    return statement.executeInsert();
  }

  @Override public int executeUpdateDelete() {
    return statement.executeUpdateDelete();
  }
}
