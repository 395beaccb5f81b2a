/*
 * Tests the standalone DebtActivity, ReceivableActivity, CalendarActivity and SettingsActivity.
 * Each screen is built from an explicit intent after setUp has visited every tab of MainActivity.
 * The tests insert rows through ContentValues, drive the screen through its toolbar, dialogs and
 * period tabs, then read the adapters or query the tables directly. All helpers open the same
 * DatabaseHelper database, so data a test writes is what the screen loads.
 */
package com.drasato.debtreceivablebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.debt.ui.DebtListAdapter;
import database.DatabaseHelper;

/** Each twin screen opens by explicit intent once the main screen has shown its tabs. */
@RunWith(RobolectricTestRunner.class)
public class TwinScreensTest {

    private MainActivity main;

    @Before
    public void showTabs() {
        // AsyncTask work runs inline, so list loads are done by the time idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bnv_main);
        // Visits every tab once before any screen is built, ending on home.
        for (int item : new int[]{R.id.mi_debt, R.id.mi_receivable, R.id.mi_account, R.id.mi_home}) {
            nav.setSelectedItemId(item);
            idle();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T open(Class<T> screen) {
        // The intent names the screen class explicitly, with main as its context.
        T activity = Robolectric.buildActivity(screen, new Intent(main, screen)).setup().get();
        idle();
        return activity;
    }

    private long insert(String table, ContentValues values) {
        return new DatabaseHelper(main).getWritableDatabase().insert(table, null, values);
    }

    private Cursor query(String sql) {
        SQLiteDatabase db = new DatabaseHelper(main).getReadableDatabase();
        return db.rawQuery(sql, null);
    }

    /** Opens the add dialog from the toolbar's `mitambah` item and fills amount and note. */
    private Dialog openAddDialog(Activity activity, String cost, String note) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Runs the toolbar item as if it were tapped; the dialog it opens becomes ShadowDialog's
        // latest.
        toolbar.getMenu().performIdentifierAction(R.id.mitambah, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_harga_ltmenu)).setText(cost);
        ((EditText) dialog.findViewById(R.id.et_keterangan_ltmenu)).setText(note);
        return dialog;
    }

    @Test
    public void debtScreenAddsADebt() {
        DebtActivity activity = open(DebtActivity.class);
        // 3000000000 is above the int maximum of 2147483647.
        Dialog dialog = openAddDialog(activity, "3000000000", "lunch");
        dialog.findViewById(R.id.btn_tambah_ltmenu).performClick();
        assertEquals(main.getString(R.string.invalid_amount),
                ((EditText) dialog.findViewById(R.id.et_harga_ltmenu)).getError().toString());
        ((EditText) dialog.findViewById(R.id.et_harga_ltmenu)).setText("25000");
        dialog.findViewById(R.id.btn_tambah_ltmenu).performClick();
        idle();

        Cursor c = query("SELECT cost_debt, note_debt FROM debt");
        // Only the second, valid attempt created a row.
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(25000, c.getInt(0));
        assertEquals("lunch", c.getString(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void debtScreenSearchesByNoteAndPicksADay() {
        insert("debt", record("debt", "2024-05-10", 1000));
        // The second debt differs in date, amount and note, so each filter keeps exactly one.
        ContentValues taxi = record("debt", "2024-05-11", 2000);
        taxi.put("note_debt", "taxi");
        insert("debt", taxi);

        DebtActivity activity = open(DebtActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_debt);
        assertEquals(2, list.getAdapter().getItemCount());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.misearch).getActionView()).setQuery("taxi", true);
        idle();
        // Only the 2000 debt has the note "taxi"; the other keeps the helper's note "n".
        assertEquals(2000, ((DebtListAdapter) list.getAdapter()).items.get(0).amount);
        assertEquals(1, list.getAdapter().getItemCount());

        activity.dailyTab.performClick();
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so (2024, 4, 10) is 2024-05-10, which holds only the 1000 debt.
        day.updateDate(2024, 4, 10);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1000, ((DebtListAdapter) list.getAdapter()).items.get(0).amount);
        assertEquals(1, list.getAdapter().getItemCount());

        // allTab drops the day filter, and both debts return.
        activity.allTab.performClick();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void receivableScreenAddsAReceivableWithItsPerson() {
        ContentValues person = new ContentValues();
        person.put("name_person", "Budi");
        person.put("note_person", "neighbour");
        // The person id is kept to compare with the saved idperson_receivable.
        long personId = insert("person", person);
        ContentValues category = new ContentValues();
        category.put("name_category", "Food");
        category.put("note_category", "");
        insert("category", category);

        ReceivableActivity activity = open(ReceivableActivity.class);
        Dialog dialog = openAddDialog(activity, "3000000000", "book");
        // A submitted category search lists the matching names after "not used".
        dialog.findViewById(R.id.iv_category_ltmenu).performClick();
        Dialog categories = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.widget.SearchView) categories.findViewById(R.id.sv_lpmitra)).setQuery("Fo", true);
        // The list holds two rows: "not used" and Food.
        assertEquals(2, ((ListView) categories.findViewById(R.id.lv_lpmitra)).getCount());
        categories.dismiss();
        dialog.findViewById(R.id.btn_tambah_ltmenu).performClick();
        assertEquals(main.getString(R.string.invalid_amount),
                ((EditText) dialog.findViewById(R.id.et_harga_ltmenu)).getError().toString());
        ((EditText) dialog.findViewById(R.id.et_harga_ltmenu)).setText("40000");
        dialog.findViewById(R.id.iv_person_ltmenu).performClick();
        idle();
        // Reads the person list from the newest dialog, which is the picker opened just above.
        ListView persons = ShadowDialog.getLatestDialog().findViewById(R.id.lv_lpmitra);
        persons.performItemClick(null, 1, 0); // row 0 is "not used"
        idle();
        // The amount was corrected to 40000 before the person was chosen, so this press saves.
        dialog.findViewById(R.id.btn_tambah_ltmenu).performClick();
        idle();

        Cursor c = query("SELECT cost_receivable, note_receivable, idperson_receivable FROM receivable");
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(40000, c.getInt(0));
        assertEquals("book", c.getString(1));
        assertEquals(personId, c.getLong(2));
    }

    @Test
    public void calendarScreenShowsTheChosenDaysRecords() {
        insert("debt", record("debt", "2024-05-10", 1000));
        insert("debt", record("debt", "2024-05-11", 2000));
        insert("receivable", record("receivable", "2024-05-10", 3000));

        CalendarActivity activity = open(CalendarActivity.class);
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        // CalendarView keeps its listener in its mDelegate field, so both fields are read by
        // reflection and the callback is called directly, as a tap on a day would call it.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // Months count from zero, so this is 2024-05-10: one debt and one receivable, while the
        // 2024-05-11 debt is left out.
        listener.onSelectedDayChange(calendar, 2024, 4, 10);
        idle();

        RecyclerView debts = activity.findViewById(R.id.rv_calendar);
        RecyclerView receivables = activity.findViewById(R.id.rv_receivable_calendar);
        assertEquals(1, debts.getAdapter().getItemCount());
        assertEquals(1, receivables.getAdapter().getItemCount());
    }

    private static ContentValues record(String table, String date, int cost) {
        ContentValues v = new ContentValues();
        v.put("date_" + table, date);
        v.put("time_" + table, "09:00");
        // Category and person ids of 0 match no stored row; the time and the note are fixed.
        v.put("idcategory_" + table, 0);
        v.put("idperson_" + table, 0);
        v.put("cost_" + table, cost);
        v.put("note_" + table, "n");
        return v;
    }

    @Test
    public void settingsScreenOpensMyAccount() {
        SettingsActivity activity = open(SettingsActivity.class);
        // Without storage access, backup only asks for it; after a refusal, restore says why and
        // asks again.
        activity.backupText.performClick();
        // With no storage permission, backup only requests it, with code 2, and shows no dialog.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        // Marks a refusal as having happened, so restore explains before asking again.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        activity.restoreText.performClick();
        // Restore requests with code 3 and shows the storage_permission_needed toast.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(main.getString(R.string.storage_permission_needed), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.tv_myaccount).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
