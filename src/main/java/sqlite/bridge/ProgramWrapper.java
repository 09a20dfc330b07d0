/*
 * Adapts an Android SQLiteProgram to the Program interface by forwarding every bind call and close
 * unchanged to the wrapped program, whose bind indices start at 1. It adds no checks or state of
 * its own.
 */
package sqlite.bridge;

import android.database.sqlite.SQLiteProgram;

import app.storage.sqlite.Program;

class ProgramWrapper implements Program {

  private final SQLiteProgram program;

  ProgramWrapper(SQLiteProgram program) {
    this.program = program;
  }

  @Override public void bindBlob(int index, byte[] value) {
    program.bindBlob(index, value);
  }

  @Override public void bindDouble(int index, double value) {
    program.bindDouble(index, value);
  }

  @Override public void bindLong(int index, long value) {
    program.bindLong(index, value);
  }

  @Override public void bindNull(int index) {
    program.bindNull(index);
  }

  @Override public void bindString(int index, String value) {
    program.bindString(index, value);
  }

  @Override public void close() {
    program.close();
  }
}
