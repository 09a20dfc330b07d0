/*
 * Adapts SQLiteOpenHelper to ConnectionConfig. A private helper subclass passes create and upgrade
 * on to the Callback, each wrapped in DatabaseWrapper, and getWritableDatabase returns a new
 * wrapper over the helper's open database.
 */
package sqlite.bridge;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

import app.storage.sqlite.ConnectionConfig;
import app.storage.sqlite.Database;

/**
 * A ConnectionConfig on the platform's SQLiteOpenHelper. With useNoBackupDirectory a named file
 * lives in the no-backup files directory instead of the databases directory.
 */
class ConfigImpl implements ConnectionConfig {

  private final OpenHelper helper;

  ConfigImpl(Context context, String name, Callback callback, boolean useNoBackupDirectory) {
    String path = name;
    // A null name stays null, which gives an in-memory database even when the no-backup flag is
    // set.
    if (useNoBackupDirectory && name != null) {
      path = new File(context.getNoBackupFilesDir(), name).getAbsolutePath();
    }
    helper = new OpenHelper(context, path, callback);
  }

  @Override public Database getWritableDatabase() {
    // The first call opens the file and may run onCreate or onUpgrade before it returns.
    return new DatabaseWrapper(helper.getWritableDatabase());
  }

  @Override public void close() {
    helper.close();
  }

  private static final class OpenHelper extends SQLiteOpenHelper {
    private final Callback callback;

    OpenHelper(Context context, String path, Callback callback) {
      // The version is fixed here from callback.version. It must be 1 or more, or the helper
      // throws, and a stored version higher than it fails in the default onDowngrade.
      super(context, path, null, callback.version);
      this.callback = callback;
    }

    @Override public void onCreate(SQLiteDatabase db) {
      callback.onCreate(new DatabaseWrapper(db));
    }

    @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      callback.onUpgrade(new DatabaseWrapper(db), oldVersion, newVersion);
    }
  }
}
