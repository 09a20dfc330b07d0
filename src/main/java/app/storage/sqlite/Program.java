package app.storage.sqlite;

import java.io.Closeable;

/**
 * A compiled SQL program whose '?' parameters are bound by 1-based index.
 */
public interface Program extends Closeable {
  void bindBlob(int index, byte[] value);

  void bindDouble(int index, double value);

  void bindLong(int index, long value);

  void bindNull(int index);

  void bindString(int index, String value);

  @Override void close();
}
