/*
 * Creates and opens the SQLite database. Every column is named as the base name plus "_" plus the
 * table name. onCreate builds all five tables, and onUpgrade drops and rebuilds them, so any
 * version change erases the data. restore closes the helper and overwrites the database file,
 * relying on write-ahead logging being off so that one file holds everything.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * The app's database, debtbalance.db. Readers use SELECT * and read columns by position, so each
 * table keeps its column order: debt and receivable (id, date, time, idcategory, idperson, cost,
 * note), person and category (id, name, note), security (id, pin, note, status).
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public final Context context;

    public DatabaseHelper(Context context) {
        // Version 3. Raising it runs onUpgrade, which erases every table.
        super(context, "debtbalance.db", null, 3);
        this.context = context;
        // The backup copies the database file byte for byte, so every write must be in that file.
        setWriteAheadLoggingEnabled(false);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // debt and receivable share one schema, so the same column positions work for both.
        for (String t : new String[]{"debt", "receivable"}) {
            db.execSQL("CREATE TABLE " + t + "(id_" + t + " INTEGER PRIMARY KEY AUTOINCREMENT, date_" + t
                    + " TEXT, time_" + t + " TEXT, idcategory_" + t + " INTEGER, idperson_" + t
                    + " INTEGER, cost_" + t + " INTEGER, note_" + t + " TEXT);");
        }
        for (String t : new String[]{"person", "category"}) {
            db.execSQL("CREATE TABLE " + t + "(id_" + t + " INTEGER PRIMARY KEY AUTOINCREMENT, name_" + t
                    + " TEXT, note_" + t + " TEXT);");
        }
        // The security id is a plain INTEGER PRIMARY KEY, and onCreate inserts no row, so a lookup
        // of id 1 finds nothing until a row is written.
        db.execSQL("CREATE TABLE security(id_security INTEGER PRIMARY KEY, pin_security TEXT, "
                + "note_security TEXT, status_security TEXT);");
    }

    /** Drops and recreates every table; "delete all" calls it as onUpgrade(db, 3, 3). */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DROP TABLE IF EXISTS lets the reset run even when a table is missing.
        for (String t : new String[]{"debt", "receivable", "person", "category", "security"}) {
            db.execSQL("DROP TABLE IF EXISTS " + t + ";");
        }
        onCreate(db);
    }

    /** Replaces the database file with the backup file at path; the next open reads the backup. */
    public void restore(Context context, String path) throws IOException {
        // Closing first releases this helper's open connection before its file is overwritten.
        close();
        try (FileChannel in = new FileInputStream(path).getChannel();
             FileChannel out = new FileOutputStream(context.getDatabasePath("debtbalance.db")).getChannel()) {
            // FileOutputStream truncates the target on open, so the result is exactly the backup's
            // bytes from position 0.
            out.transferFrom(in, 0, in.size());
        }
    }
}
