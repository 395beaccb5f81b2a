/*
 * Adapts a platform SQLiteDatabase to the empty SqliteDatabase interface by keeping it in a public
 * final field that callers read directly.
 */
package app.framework;

import android.database.sqlite.SQLiteDatabase;

import app.db.SqliteDatabase;

/**
 * A SqliteDatabase backed by the platform SQLiteDatabase.
 */
public final class FrameworkDatabase implements SqliteDatabase {
    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
