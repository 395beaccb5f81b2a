/*
 * Hands out a compiled statement for the SQL a subclass supplies, reusing one cached statement
 * while it is free and compiling a one-off when it is already taken. acquire and release must be
 * paired: release frees the cached slot only when given that very statement, so releasing a
 * one-off does nothing.
 */
package app.sqlite;

import java.util.concurrent.atomic.AtomicBoolean;

import app.framework.CachedStatement;
import app.framework.FrameworkDatabase;

public abstract class SharedSqliteStatement {
    public final DatabaseHolder database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    /**
     * Volatile, so a statement compiled on one thread is seen by the others.
     */
    public volatile CachedStatement statement;

    public final CachedStatement acquire() {
        this.database.assertNotMainThread();
        CachedStatement stmt;
        // compareAndSet lets only one caller hold the cached statement at a time; it is compiled
        // on the first claim and kept afterwards.
        if (this.inUse.compareAndSet(false, true)) {
            if (this.statement == null) {
                String sql = createSql();
                DatabaseHolder db = this.database;
                db.assertNotMainThread();
                db.assertNotSuspendingTransaction();
                FrameworkDatabase frameworkDb = (FrameworkDatabase) db.openHelper.getWritableDatabase();
                this.statement = new CachedStatement(frameworkDb.database.compileStatement(sql));
            }
            stmt = this.statement;
        } else {
            // A concurrent caller gets a fresh statement built the same way, which is never
            // stored.
            String sql = createSql();
            DatabaseHolder db = this.database;
            db.assertNotMainThread();
            db.assertNotSuspendingTransaction();
            FrameworkDatabase frameworkDb = (FrameworkDatabase) db.openHelper.getWritableDatabase();
            stmt = new CachedStatement(frameworkDb.database.compileStatement(sql));
        }
        return stmt;
    }

    public SharedSqliteStatement(DatabaseHolder db) {
        this.database = db;
    }

    public abstract String createSql();

    public final void release(CachedStatement stmt) {
        if (stmt == this.statement) {
            this.inUse.set(false);
        }
    }
}
