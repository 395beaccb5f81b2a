package app.db;

/**
 * A database opened by a SqliteOpenHelper.
 */
public interface SqliteDatabase {
}
