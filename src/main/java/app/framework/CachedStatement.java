/*
 * Wraps one SQLiteStatement in a final field, so the statement reference cannot change once the
 * wrapper is built.
 */
package app.framework;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement that SharedSqliteStatement hands out and takes back.
 */
public final class CachedStatement {
    public final SQLiteStatement statement;

    public CachedStatement(SQLiteStatement statement) {
        this.statement = statement;
    }
}
