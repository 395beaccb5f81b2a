/*
 * Robolectric tests drive MainActivity's Debt tab end to end. seedAndShow writes rows straight
 * into the SQLite tables through DatabaseHelper, selects the tab in the bottom navigation and
 * takes the DebtFragment out of the fl_main container. Each test then taps views, runs queued
 * main-looper work with idle, and checks the fragment's quantity and total labels, its adapter
 * items, toasts or the database itself. click returns the dialog a tap opened and pick chooses a
 * row of a list inside such a dialog, so dialog steps chain in the order a user takes them.
 */
package com.drasato.debtreceivablebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.debt.ui.DebtListAdapter;
import app.ui.dialog.DebtFragment;
import database.DatabaseHelper;

/** The Debt tab as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class DebtTabTest {

    private MainActivity main;
    private DebtFragment tab;

    @Before
    public void setUp() {
        // Runs AsyncTask work inline on the calling thread, so loads the fragment starts have
        // finished once idle returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Two persons, two categories and four debts over two years; then the tab is shown. */
    private void seedAndShow(boolean seed) {
        // Rows go into the tables before the tab is selected, so the fragment's first load reads
        // them; with seed false the tables stay empty.
        SQLiteDatabase db = new DatabaseHelper(main).getWritableDatabase();
        if (seed) {
            db.execSQL("INSERT INTO person VALUES (1,'Budi',''),(2,'Sari','')");
            db.execSQL("INSERT INTO category VALUES (1,'Food',''),(2,'Rent','')");
            // Amounts 100, 300, 200 and 50 sum to the 650 total checked below. Debts 2, 3 and 4
            // share a year and debt 1 is alone in another. The notes 'lunch' and 'lunch again'
            // make two search hits.
            db.execSQL("INSERT INTO debt VALUES (1,'2023-03-10','08:00',1,1,100,'lunch'),"
                    + "(2,'2024-03-05','09:00',2,2,300,'rent march'),(3,'2024-07-05','10:00',1,2,200,'dinner'),"
                    + "(4,'2024-07-20','11:00',2,1,50,'lunch again')");
        }
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.mi_debt);
        idle();
        tab = (DebtFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    private static void idle() {
        // The main looper is paused under Robolectric, so posted tasks and dialog callbacks run
        // only when this is called.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String qty() {
        return tab.qtyView.getText().toString();
    }

    private String qty(int n) {
        return main.getString(R.string.quantity) + " : " + n;
    }

    private int firstAmount() {
        return ((DebtListAdapter) tab.recyclerView.getAdapter()).items.get(0).amount;
    }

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
        assertEquals(main.getString(R.string.currency) + " 650", tab.totalView.getText().toString());
    }

    @Test
    public void fabAddsDebtWithCategoryPersonAndDate() {
        seedAndShow(true);
        Dialog add = click(tab.fab);
        // Position 2 of the category list and position 1 of the person list end up as category id
        // 2 and person id 1, as the query below checks.
        pick(click(add.findViewById(R.id.iv_category_ltmenu)), R.id.lv_lpmitra, 2);
        pick(click(add.findViewById(R.id.iv_person_ltmenu)), R.id.lv_lpmitra, 1);
        DatePickerDialog date = (DatePickerDialog) click(add.findViewById(R.id.iv_date_ltmenu));
        // DatePicker months are zero-based, so month 0 is the first month, and date_debt stores it
        // as 01.
        date.updateDate(2025, 0, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ((EditText) add.findViewById(R.id.et_harga_ltmenu)).setText("75");
        ((EditText) add.findViewById(R.id.et_keterangan_ltmenu)).setText("taxi");
        add.findViewById(R.id.btn_tambah_ltmenu).performClick();
        idle();
        // Saving closes the dialog, shows a toast and reloads the list, so the count goes from 4
        // to 5.
        assertFalse(add.isShowing());
        assertEquals(main.getString(R.string.debt_was_added), ShadowToast.getTextOfLatestToast());
        assertEquals(qty(5), qty());
        Cursor c = new DatabaseHelper(main).getReadableDatabase().rawQuery("SELECT idcategory_debt,"
                + " idperson_debt, cost_debt, date_debt FROM debt WHERE note_debt='taxi'", null);
        assertTrue(c.moveToFirst());
        assertEquals(2, c.getInt(0));
        assertEquals(1, c.getInt(1));
        assertEquals(75, c.getInt(2));
        assertEquals("2025-01-31", c.getString(3));
    }

    @Test
    public void emptyAmountIsRefused() {
        seedAndShow(true);
        Dialog add = click(tab.fab);
        // Pressed with no amount typed, the dialog stays open with an error on the amount field.
        add.findViewById(R.id.btn_tambah_ltmenu).performClick();
        assertTrue(add.isShowing());
        assertNotNull(((EditText) add.findViewById(R.id.et_harga_ltmenu)).getError());
        ((EditText) add.findViewById(R.id.et_harga_ltmenu)).setText("3000000000");
        // 3000000000 is above Java's int maximum of 2147483647. It is refused as well, with
        // invalid_amount as the error, and the debt table keeps its 4 rows.
        add.findViewById(R.id.btn_tambah_ltmenu).performClick();
        assertTrue(add.isShowing());
        assertEquals(main.getString(R.string.invalid_amount), ((EditText) add.findViewById(R.id.et_harga_ltmenu)).getError().toString());
        assertEquals(4, DatabaseUtils.queryNumEntries(new DatabaseHelper(main).getReadableDatabase(), "debt"));
    }

    @Test
    public void searchByNote() {
        seedAndShow(true);
        tab.toolbar.getMenu().performIdentifierAction(R.id.misearch, 0);
        SearchView search = (SearchView) tab.toolbar.getMenu().findItem(R.id.misearch).getActionView();
        // Submitting 'lunch' leaves debts 1 and 4, whose notes contain it.
        search.setQuery("lunch", true);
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
        DatePickerDialog day = (DatePickerDialog) click(tab.dailyDebtView);
        // Month 6, zero-based, with day 5 is the day of debt 3, so one row shows and the label
        // reads it back as day/month/year.
        day.updateDate(2024, 6, 5);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(qty(1), qty());
        assertEquals("05/07/2024", tab.dailyDebtView.getText().toString());

        Dialog month = click(tab.monthlyDebtView);
        // The month dialog lists twelve months. The year spinner is set before the month is
        // picked, because the pick applies the choice at once.
        assertEquals(12, ((ListView) month.findViewById(R.id.lv_bulan)).getCount());
        ((Spinner) month.findViewById(R.id.spn_tahun_lpblaporan)).setSelection(1);
        pick(month, R.id.lv_bulan, 2);
        assertEquals(qty(1), qty());

        // The year dialog reuses the lv_bulan list; position 1 is the year of debts 2, 3 and 4,
        // giving a count of 3.
        pick(click(tab.annualDebtView), R.id.lv_bulan, 1);
        assertEquals(qty(3), qty());
        assertEquals("2024", tab.annualDebtView.getText().toString());

        tab.allDebtView.performClick();
        idle();
        assertEquals(qty(4), qty());
    }

    @Test
    public void yearListWithNoDebtsToasts() {
        seedAndShow(false);
        Dialog years = click(tab.annualDebtView);
        // With no debts, picking a year only shows a toast and the year dialog stays open.
        pick(years, R.id.lv_bulan, 0);
        assertEquals(main.getString(R.string.nothing_data_add_debt_or_receivable_first), ShadowToast.getTextOfLatestToast());
        assertTrue(years.isShowing());
    }

    @Test
    public void sortAndFilter() {
        seedAndShow(true);
        Dialog sort = click(tab.sortIcon);
        sort.findViewById(R.id.rb_costdesc_lsusun).performClick();
        sort.findViewById(R.id.btn_apply_lsusun).performClick();
        idle();
        assertEquals(300, firstAmount());

        sort = click(tab.sortIcon);
        sort.findViewById(R.id.cb_category).performClick();
        sort.findViewById(R.id.cb_person).performClick();
        // idle lets the category and person lists fill before their rows are read with getChildAt.
        idle();
        // A box ticked and unticked again does not filter.
        View rent = ((ListView) sort.findViewById(R.id.lv_category)).getChildAt(1).findViewById(R.id.cb_name);
        rent.performClick();
        rent.performClick();
        ((ListView) sort.findViewById(R.id.lv_category)).getChildAt(0).findViewById(R.id.cb_name).performClick();
        ((ListView) sort.findViewById(R.id.lv_person)).getChildAt(1).findViewById(R.id.cb_name).performClick();
        // One category row and one person row left ticked narrow the list to a single debt, debt 3
        // of 200.
        sort.findViewById(R.id.btn_apply_lsusun).performClick();
        idle();
        assertEquals(qty(1), qty());
        assertEquals(200, firstAmount());
    }
}
