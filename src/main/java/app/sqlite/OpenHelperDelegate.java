/*
 * Implements SqliteOpenHelper with lazy setup: getWritableDatabase runs initialize on its first
 * call, and the initialized flag, read and written under the object's lock, keeps later calls from
 * repeating that step.
 */
package app.sqlite;

import java.io.File;

import app.db.SqliteDatabase;
import app.db.SqliteOpenHelper;

public final class OpenHelperDelegate implements SqliteOpenHelper {
    public boolean initialized;
    public OpenCallback callback;

    @Override
    public final String getDatabaseName() {
        throw null;
    }

    public final void copyDatabaseFile(File destinationFile) {
        throw new IllegalStateException("copyFromAssetPath and copyFromFile == null!");
    }

    public final void initialize() {
        getDatabaseName();
        throw null;
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        throw null;
    }

    @Override
    public final synchronized void close() {
        throw null;
    }

    @Override
    public final synchronized SqliteDatabase getWritableDatabase() {
        if (!initialized) {
            initialize();
            // The flag is set only after initialize returns normally, so an initialize that throws
            // is tried again on the next call.
            initialized = true;
        }
        throw null;
    }
}
