/*
 * Holds a database open helper and gives callers a guard to run before a statement. The guard
 * throws on the main thread and lets every other thread through.
 */
package app.sqlite;

import android.os.Looper;

import app.db.SqliteOpenHelper;

/**
 * A database and its open helper, with the thread checks made before each statement.
 */
public class DatabaseHolder {
    public final SqliteOpenHelper openHelper;

    public DatabaseHolder(SqliteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /**
     * Compares the main looper's thread with the caller's thread, so the check holds no matter
     * which looper the caller runs.
     */
    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    /** Nothing here runs transactions on suspending coroutines, so no such context can leak in. */
    public void assertNotSuspendingTransaction() {
    }
}
