package app.storage.sqlite;

/**
 * A compiled statement that writes: an insert gives the new row id, an update or delete the rows
 * it changed.
 */
public interface Statement extends Program {
  long executeInsert();

  int executeUpdateDelete();
}
