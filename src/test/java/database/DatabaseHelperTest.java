package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final DatabaseHelper helper = new DatabaseHelper(context);

    /** Writes a row with the keys the save listeners use; returns its id. */
    private static long insert(SQLiteDatabase db, String table, Object... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        return db.insert(table, null, values);
    }

    private static Cursor first(SQLiteDatabase db, String table) {
        Cursor c = db.rawQuery("SELECT * FROM " + table + ";", null);
        c.moveToFirst();
        return c;
    }

    @Test
    public void selectStarReadsEachTableInTheOrderTheReadersUse() {
        SQLiteDatabase db = helper.getWritableDatabase();
        for (String t : new String[]{"debt", "receivable"}) {
            insert(db, t, "date_" + t, "2024-05-06", "time_" + t, "09:30", "idcategory_" + t, 2,
                    "idperson_" + t, 3, "cost_" + t, 1500, "note_" + t, "lunch");
            Cursor c = first(db, t);
            assertEquals(1, c.getInt(0));
            assertEquals("2024-05-06", c.getString(1));
            assertEquals("09:30", c.getString(2));
            assertEquals(2, c.getInt(3));
            assertEquals(3, c.getInt(4));
            assertEquals(1500, c.getInt(5));
            assertEquals("lunch", c.getString(6));
        }
        for (String t : new String[]{"person", "category"}) {
            insert(db, t, "name_" + t, "Ann", "note_" + t, "friend");
            Cursor c = first(db, t);
            assertEquals(1, c.getInt(0));
            assertEquals("Ann", c.getString(1));
            assertEquals("friend", c.getString(2));
        }
    }

    @Test
    public void deleteAllEmptiesEveryTableAndLeavesItUsable() {
        SQLiteDatabase db = helper.getWritableDatabase();
        String[] tables = {"debt", "receivable", "person", "category", "security"};
        for (String t : tables) {
            insert(db, t, "note_" + t, "x");
        }
        helper.onUpgrade(db, 3, 3);
        for (String t : tables) {
            assertEquals(0, first(db, t).getCount());
            assertNotEquals(-1, insert(db, t, "note_" + t, "y"));
        }
    }

    @Test
    public void restoreBringsBackTheRowsOfABackup() throws Exception {
        insert(helper.getWritableDatabase(), "person", "name_person", "Ann");
        // Copied while open, as the backup dialog does
        File backup = new File(context.getCacheDir(), "backup.db");
        Files.copy(context.getDatabasePath("debtbalance.db").toPath(), backup.toPath());
        helper.onUpgrade(helper.getWritableDatabase(), 3, 3);
        insert(helper.getWritableDatabase(), "person", "name_person", "Bob");

        helper.restore(context, backup.getPath());

        Cursor c = first(helper.getReadableDatabase(), "person");
        assertEquals(1, c.getCount());
        assertEquals("Ann", c.getString(1));
    }
}
