/*
 * Gathers unrelated helpers in one class: a version extractor and component factory for Firebase
 * registration, a cursor predicate, code-to-name lookups, and a raw-query builder. Which method
 * runs depends on the interface a caller holds the instance as; none of them share state. Both
 * constructors leave the object the same, and the int argument is ignored.
 */
package app.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import app.eventstore.EventStore;

public final class DatabaseHelpers implements LibraryVersionComponent.VersionExtractor<Context>, EventStore.Function, ComponentFactory {

    public DatabaseHelpers(int i) {}

    public DatabaseHelpers() {}

    @Override
    public String extract(Context context) {
        // Firebase common's target-SDK extractor (FirebaseCommonRegistrar.a, a private lambda).
        ApplicationInfo info = context.getApplicationInfo();
        // With no application info the result is an empty string, never null.
        return info != null ? String.valueOf(info.targetSdkVersion) : "";
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return DatabaseRegistrar.a(componentContainer);
    }

    @Override
    public Object apply(Object obj) {
        // True when the cursor holds at least one row; the cursor is neither moved nor closed
        // here.
        return ((Cursor) obj).getCount() > 0;
    }

    /**
     * Codes 1 and 2 get names; every other value, including 0, yields the four-letter text "null",
     * not a null reference.
     */
    public static String backoffPolicyName(int i) {
        if (i == 1) {
            return "EXPONENTIAL";
        } else if (i == 2) {
            return "LINEAR";
        } else {
            return "null";
        }
    }

    /**
     * Same pattern for codes 1 to 4; anything else gives the text "null".
     */
    public static String resultCodeName(int i) {
        if (i == 1) {
            return "OK";
        } else if (i == 2) {
            return "TRANSIENT_ERROR";
        } else if (i == 3) {
            return "FATAL_ERROR";
        } else if (i == 4) {
            return "INVALID_PAYLOAD";
        } else {
            return "null";
        }
    }

    /**
     * Joins the three SQL pieces and binds selectionArgs as the selection arguments; its length must
     * equal the number of ? placeholders.
     */
    public static Cursor queryCursor(
            String startSql,
            String value,
            String endSql,
            SQLiteDatabase database,
            String[] selectionArgs) {
        // Only plain concatenation happens, so passing "?" as value turns the middle piece into a
        // placeholder bound from selectionArgs.
        return database.rawQuery(startSql + value + endSql, selectionArgs);
    }
}
