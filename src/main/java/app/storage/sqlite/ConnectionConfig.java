package app.storage.sqlite;

import android.content.Context;

/**
 * Opens one database file by name and hands out the open database.
 */
public interface ConnectionConfig {

  /** Opens the database on first use, creating or upgrading it through the callback. */
  Database getWritableDatabase();

  void close();

  /** Creates the schema of a new file and upgrades an older one to {@link #version}. */
  abstract class Callback {
    public final int version;

    public Callback(int version) {
      this.version = version;
    }

    public abstract void onCreate(Database db);

    public abstract void onUpgrade(Database db, int oldVersion, int newVersion);
  }

  /** What a mapper needs to build a connection; a null name is an in-memory database. */
  final class ConfigOptions {
    public final Context context;
    public final String name;
    public final Callback callback;
    public final boolean useNoBackupDirectory;

    public ConfigOptions(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
      this.context = context;
      this.name = name;
      this.callback = callback;
      this.useNoBackupDirectory = useNoBackupDirectory;
    }
  }

  interface ConfigMapper {
    ConnectionConfig create(ConfigOptions builder);
  }
}
