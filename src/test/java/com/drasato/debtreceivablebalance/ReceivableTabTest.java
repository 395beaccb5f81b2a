/*
 * Tests the Receivable tab of MainActivity under Robolectric. setUp builds a fresh activity, and
 * seedAndShow writes rows straight into the app's SQLite tables before selecting the tab. The
 * helpers press views, flush the paused main looper and return the dialog that appeared. AsyncTask
 * work runs on the calling thread, so one idle() is enough for the list, count label and total to
 * reflect the database. Each test then checks the count label, the adapter's rows or the stored
 * row against the seeded data.
 */
package com.drasato.debtreceivablebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.debt.ui.ReceivableAdapter;
import app.ui.dialog.ReceivableFragment;
import database.DatabaseHelper;

/** The Receivable tab as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class ReceivableTabTest {

    /**
     * Rebuilt by setUp before every test, so each test starts from a freshly created MainActivity.
     */
    private MainActivity main;
    /**
     * Set only by seedAndShow, so every test must call it before any helper that reads the tab.
     */
    private ReceivableFragment tab;

    @Before
    public void setUp() {
        // Runs AsyncTask work inline on the calling thread, so queries the tab starts have
        // finished by the time the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Two persons, two categories and four receivables over three years; then the tab is shown. */
    private void seedAndShow(boolean seed) {
        // Rows are written before the tab is selected, so the fragment's first load already sees
        // them.
        SQLiteDatabase db = new DatabaseHelper(main).getWritableDatabase();
        if (seed) {
            // Values are positional, in the tables' column order. The picker tests rely on ids 1
            // and 2: position 1 of a list gives id 1 and position 2 gives id 2, because row 0 is
            // the "not used" entry.
            db.execSQL("INSERT INTO person VALUES (1,'Budi',''),(2,'Sari','')");
            db.execSQL("INSERT INTO category VALUES (1,'Food',''),(2,'Rent','')");
            // The amounts add up to 500 + 120 + 80 + 40 = 740. Rows 2 and 3 are the only two that
            // share a month, which the monthly check in periodTabs relies on.
            db.execSQL("INSERT INTO receivable VALUES (1,'2022-11-02','08:00',1,1,500,'book'),"
                    + "(2,'2024-02-14','09:00',2,1,120,'flowers'),(3,'2024-02-20','10:00',1,2,80,'book loan'),"
                    + "(4,'2025-05-01','11:00',2,2,40,'bus')");
        }
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.mi_receivable);
        // Lets the tab switch and its load finish before the fragment is fetched.
        idle();
        // Casts whatever fragment fills fl_main; if the selection did not show the Receivable tab,
        // the cast throws ClassCastException.
        tab = (ReceivableFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    private static void idle() {
        // Runs every task already queued on the paused main looper, such as showing dialogs and
        // list callbacks, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String qty() {
        return tab.qtyView.getText().toString();
    }

    private String qty(int n) {
        // Builds the expected count label; for example, qty(4) gives the quantity string followed
        // by " : 4".
        return main.getString(R.string.quantity) + " : " + n;
    }

    private int firstAmount() {
        // Reads the adapter's diterima list at index 0, which is the top row after sorting; it
        // throws if the list is empty.
        return ((ReceivableAdapter) tab.recyclerView.getAdapter()).diterima.get(0).amount;
    }

    /**
     * Returns the newest dialog known to ShadowDialog. If the click opened none, that is an older
     * dialog, or null if no dialog was ever shown.
     */
    private Dialog click(View v) {
        v.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void pick(Dialog d, int list, int position) {
        ((ListView) d.findViewById(list)).performItemClick(null, position, position);
        idle();
    }

    @Test
    public void listShowsCountAndTotal() {
        seedAndShow(true);
        assertEquals(4, tab.recyclerView.getAdapter().getItemCount());
        assertEquals(qty(4), qty());
        // The 740 is the sum 500 + 120 + 80 + 40, shown after the currency string and a space.
        assertEquals(main.getString(R.string.currency) + " 740", tab.totalView.getText().toString());
    }

    @Test
    public void fabAddsReceivableWithCategoryPersonAndTime() {
        seedAndShow(true);
        Dialog add = click(tab.fab);
        // Position 1 of the category list is Food (id 1), which the idcategory_receivable
        // assertion below expects.
        pick(click(add.findViewById(R.id.iv_category_ltmenu)), R.id.lv_lpmitra, 1);
        // Position 2 of the person list is Sari (id 2).
        pick(click(add.findViewById(R.id.iv_person_ltmenu)), R.id.lv_lpmitra, 2);
        // A search that matches no one, then back, keeps the chosen person.
        Dialog persons = click(add.findViewById(R.id.iv_person_ltmenu));
        ((androidx.appcompat.widget.SearchView) persons.findViewById(R.id.sv_lpmitra)).setQuery("zzz", false);
        persons.findViewById(R.id.btn_kembali_lpmitra).performClick();
        TimePickerDialog time = (TimePickerDialog) click(add.findViewById(R.id.iv_time_ltmenu));
        time.updateTime(21, 15);
        // updateTime alone only moves the picker; the positive button is what delivers 21:15 to
        // the add dialog.
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((EditText) add.findViewById(R.id.et_harga_ltmenu)).setText("60");
        ((EditText) add.findViewById(R.id.et_keterangan_ltmenu)).setText("tea");
        add.findViewById(R.id.btn_tambah_ltmenu).performClick();
        idle();
        // A valid save closes the dialog, shows a toast and raises the count from 4 to 5.
        assertFalse(add.isShowing());
        assertEquals(main.getString(R.string.receivable_was_added), ShadowToast.getTextOfLatestToast());
        assertEquals(qty(5), qty());
        // No seeded row has the note 'tea', so this selects only the new row.
        Cursor c = new DatabaseHelper(main).getReadableDatabase().rawQuery("SELECT idcategory_receivable,"
                + " idperson_receivable, cost_receivable, time_receivable FROM receivable WHERE note_receivable='tea'", null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getInt(0));
        assertEquals(2, c.getInt(1));
        assertEquals(60, c.getInt(2));
        assertEquals("21:15", c.getString(3));
    }

    @Test
    public void emptyAmountIsRefused() {
        seedAndShow(true);
        Dialog add = click(tab.fab);
        // The amount field is still empty, so this first press must leave an error on it.
        add.findViewById(R.id.btn_tambah_ltmenu).performClick();
        assertTrue(add.isShowing());
        assertNotNull(((EditText) add.findViewById(R.id.et_harga_ltmenu)).getError());
        ((EditText) add.findViewById(R.id.et_harga_ltmenu)).setText("3000000000");
        add.findViewById(R.id.btn_tambah_ltmenu).performClick();
        assertTrue(add.isShowing());
        assertEquals(main.getString(R.string.invalid_amount), ((EditText) add.findViewById(R.id.et_harga_ltmenu)).getError().toString());
        // Neither refused press wrote a row, so the table still holds the four seeded receivables.
        assertEquals(4, DatabaseUtils.queryNumEntries(new DatabaseHelper(main).getReadableDatabase(), "receivable"));
    }

    @Test
    public void searchByNote() {
        seedAndShow(true);
        // Expands the search item as a tap would, before its action view is fetched.
        tab.toolbar.getMenu().performIdentifierAction(R.id.misearch, 0);
        SearchView search = (SearchView) tab.toolbar.getMenu().findItem(R.id.misearch).getActionView();
        assertEquals(main.getString(R.string.search_note_in_receivable), search.getQueryHint().toString());
        // Submitting "book" matches the notes 'book' and 'book loan', which gives two rows.
        search.setQuery("book", true);
        idle();
        assertEquals(qty(2), qty());
        // Leaving the search by the toolbar's collapse arrow shows the whole list again.
        tab.toolbar.collapseActionView();
        idle();
        assertEquals(qty(4), qty());
    }

    @Test
    public void periodTabs() {
        seedAndShow(true);
        DatePickerDialog day = (DatePickerDialog) click(tab.dailyView);
        // DatePicker months count from zero, so (2024, 1, 20) is 2024-02-20, the date of row 3
        // only.
        day.updateDate(2024, 1, 20);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(qty(1), qty());
        // The label shows the chosen day as day/month/year.
        assertEquals("20/02/2024", tab.dailyView.getText().toString());

        Dialog month = click(tab.monthlyView);
        // The list offers one row per month.
        assertEquals(12, ((ListView) month.findViewById(R.id.lv_bulan)).getCount());
        ((Spinner) month.findViewById(R.id.spn_tahun_lpblaporan)).setSelection(1);
        // Rows 2 and 3 are the only pair sharing a month, so a count of 2 means the second year
        // entry and the second month resolve to that month of 2024.
        pick(month, R.id.lv_bulan, 1);
        assertEquals(qty(2), qty());

        // The third year entry is 2025, which holds only row 4.
        pick(click(tab.annualView), R.id.lv_bulan, 2);
        assertEquals(qty(1), qty());
        assertEquals("2025", tab.annualView.getText().toString());

        // Clears the period filter; no dialog opens, so only idle() is needed.
        tab.allReceivableView.performClick();
        idle();
        assertEquals(qty(4), qty());
    }

    @Test
    public void yearListWithNoReceivablesToasts() {
        seedAndShow(false);
        Dialog years = click(tab.annualView);
        // With empty tables, choosing the first year row shows a toast instead of filtering, and
        // the dialog stays open.
        pick(years, R.id.lv_bulan, 0);
        assertEquals(main.getString(R.string.nothing_data_add_receivable_first), ShadowToast.getTextOfLatestToast());
        assertTrue(years.isShowing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sortAndFilter() {
        // The fixed 360dp xhdpi screen and native graphics give real text layout, so line counts
        // can be checked.
        seedAndShow(true);
        Dialog sort = click(tab.sortIcon);
        // On a 360dp phone the dialog's texts show whole, each on one line.
        for (int id : new int[]{R.id.tv_header_lsusun, R.id.rb_costdesc_lsusun, R.id.btn_kembali_lsusun, R.id.btn_apply_lsusun}) {
            assertEquals(1, ((TextView) sort.findViewById(id)).getLineCount());
        }
        // Newest date first puts row 4, the only 2025 row with amount 40, on top.
        sort.findViewById(R.id.rb_datedesc_lsusun).performClick();
        sort.findViewById(R.id.btn_apply_lsusun).performClick();
        idle();
        assertEquals(40, firstAmount());

        sort = click(tab.sortIcon);
        // Ticking the person option brings up the person list; the idle lets its rows exist before
        // getChildAt reads them.
        sort.findViewById(R.id.cb_person).performClick();
        idle();
        // A box ticked and unticked again does not filter.
        View sari = ((ListView) sort.findViewById(R.id.lv_person)).getChildAt(1).findViewById(R.id.cb_name);
        sari.performClick();
        sari.performClick();
        ((ListView) sort.findViewById(R.id.lv_person)).getChildAt(0).findViewById(R.id.cb_name).performClick();
        sort.findViewById(R.id.btn_apply_lsusun).performClick();
        idle();
        // Each person has exactly two rows, so a count of 2 means only one person's rows remain.
        assertEquals(qty(2), qty());
        assertEquals(120, firstAmount());
    }
}
