/*
 * Opens a database through ConfigFactory with a version-1 callback whose onCreate makes the note
 * table. It then inserts a row through a compiled statement with a bound string and reads it back
 * by the returned id. After close it checks that the file is in the no-backup directory.
 */
package sqlite.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.storage.sqlite.ConnectionConfig;
import app.storage.sqlite.Database;
import app.storage.sqlite.Statement;

/**
 * A database opened through ConfigFactory is created by its callback in the no-backup directory,
 * takes a bound insert and answers a query.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigFactoryTest {

    @Test
    public void opensCreatesInsertsAndQueries() {
        Context context = RuntimeEnvironment.getApplication();
        // Version 1 with an empty onUpgrade: a new file gets only onCreate, so the note table
        // exists before the insert.
        ConnectionConfig.Callback callback = new ConnectionConfig.Callback(1) {
            @Override public void onCreate(Database db) {
                db.execSQL("CREATE TABLE note (id INTEGER PRIMARY KEY, text TEXT)");
            }

            @Override public void onUpgrade(Database db, int oldVersion, int newVersion) {
            }
        };
        ConnectionConfig config = new ConfigFactory().create(
                new ConnectionConfig.ConfigOptions(context, "notes.db", callback, true));

        Database db = config.getWritableDatabase();
        Statement insert = db.compileStatement("INSERT INTO note (text) VALUES (?)");
        // Binding keeps the apostrophe in it's as data; written straight into the SQL text, it
        // would end the string literal.
        insert.bindString(1, "it's");
        // For an INTEGER PRIMARY KEY column, executeInsert returns the new row's id, which the
        // query then binds as text.
        long id = insert.executeInsert();
        insert.close();

        // try-with-resources closes the cursor before config.close runs.
        try (Cursor cursor = db.query("SELECT text FROM note WHERE id = ?", new String[] {String.valueOf(id)})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("it's", cursor.getString(0));
        }
        config.close();
        // The file is expected under getNoBackupFilesDir, not the usual databases directory.
        assertTrue(new File(context.getNoBackupFilesDir(), "notes.db").exists());
    }
}
