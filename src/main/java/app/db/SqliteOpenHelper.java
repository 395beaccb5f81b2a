/*
 * Abstracts a database file's name, write-ahead logging switch, writable handle and closing.
 */
package app.db;

/**
 * An open helper for one database file, as OpenHelperDelegate wraps it.
 */
public interface SqliteOpenHelper {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SqliteDatabase getWritableDatabase();

    void close();
}
