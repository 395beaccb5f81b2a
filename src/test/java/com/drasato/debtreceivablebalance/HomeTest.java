/*
 * Robolectric tests for MainActivity's Home tab, which shows one month's receivable and debt
 * totals, a calendar and the records of the selected day. seedAndShowHome inserts three debts and
 * three receivables dated from the current clock, plus two categories, then switches tabs so Home
 * loads the seeded rows. The tests tap the fab, the period label, calendar days and dialog lists,
 * run the paused main looper with idle, and check labels, RecyclerView item counts and rows read
 * back through count.
 */
package com.drasato.debtreceivablebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import database.DatabaseHelper;

/** The Home tab (CalendarFragment) as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;
    private DatabaseHelper db;
    /**
     * Dates come from the device clock on each run, so every expected total is relative to this
     * month and the one before it.
     */
    private final Calendar now = Calendar.getInstance();
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(now.getTime());
    /** Another day of this month, and a day of the month before. */
    private final String otherDay = today.substring(0, 8) + (today.endsWith("-01") ? "02" : "01");
    private Calendar before;
    private String lastMonthDay;

    @Before
    public void seedAndShowHome() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        before = (Calendar) now.clone();
        // One month back. The 15th of that month holds the last-month rows, and its year and month
        // drive the picker tests.
        before.add(Calendar.MONTH, -1);
        lastMonthDay = new SimpleDateFormat("yyyy-MM-15").format(before.getTime());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        db = new DatabaseHelper(main);
        add("debt", today, "09:00", 100, "lunch");
        add("debt", otherDay, "10:00", 50, "bus");
        add("debt", lastMonthDay, "11:00", 1000, "rent");
        add("receivable", today, "12:00", 300, "salary");
        add("receivable", otherDay, "13:00", 20, "refund");
        add("receivable", lastMonthDay, "14:00", 7, "change");
        // Food and Rent get ids 1 and 2, as the receivable saved with Rent checks later.
        db.getWritableDatabase().execSQL("INSERT INTO category(name_category, note_category) VALUES ('Food',''),('Rent','')");
        BottomNavigationView nav = main.findViewById(R.id.bnv_main);
        // Showing Debt and then Home again makes the Home tab load after the rows above exist.
        nav.setSelectedItemId(R.id.mi_debt);
        idle();
        nav.setSelectedItemId(R.id.mi_home);
        idle();
    }

    private void add(String t, String date, String time, int cost, String note) {
        // Table and column names are built from t, so one helper serves both debt and receivable.
        // Category and person ids are 0, and the values go in as bound arguments.
        db.getWritableDatabase().execSQL("INSERT INTO " + t + "(date_" + t + ", time_" + t + ", idcategory_" + t
                + ", idperson_" + t + ", cost_" + t + ", note_" + t + ") VALUES (?,?,0,0,?,?)",
                new Object[]{date, time, cost, note});
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int rows(int recyclerId) {
        return ((RecyclerView) main.findViewById(recyclerId)).getAdapter().getItemCount();
    }

    private Dialog click(View v) {
        v.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private Dialog openAddDialog() {
        return click(main.findViewById(R.id.fab_homefrag));
    }

    private long count(String sql) {
        // Reads the first column of the first row, so sql must return at least one row, as
        // COUNT(*) does.
        Cursor c = db.getReadableDatabase().rawQuery(sql, null);
        c.moveToFirst();
        long n = c.getLong(0);
        c.close();
        return n;
    }

    @Test
    public void monthTotalsCountOnlyTheShownMonth() {
        // This month's receivables 300 + 20 = 320 and debts 100 + 50 = 150 give a difference of
        // 170; last month's 7 and 1000 are left out.
        assertEquals("$ 320", text(R.id.tv_total_lyrtotal));
        assertEquals("$ 150", text(R.id.tv_pengeluaran_total));
        assertEquals("$ 170", text(R.id.tv_selisih));
    }

    @Test
    public void tappingADayListsThatDaysRecords() {
        // Today is selected at start, so each list holds today's one record.
        assertEquals(1, rows(R.id.rv_calendar));
        assertEquals(1, rows(R.id.rv_receivable_calendar));
        // The listener is read by reflection from CalendarView's internal fields mDelegate and
        // mOnDateChangeListener, so this step depends on those field names.
        CalendarView calendar = main.findViewById(R.id.calendarView);
        // The listener the fragment registered, called as CalendarView calls it on a tap.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        // Day 15 of last month holds the rent debt and the change receivable.
        listener.onSelectedDayChange(calendar, before.get(Calendar.YEAR), before.get(Calendar.MONTH), 15);
        idle();
        assertEquals(1, rows(R.id.rv_calendar));
        assertEquals(1, rows(R.id.rv_receivable_calendar));
        // Day 16 has no records, so the debt list empties and both empty-state layouts become
        // visible.
        listener.onSelectedDayChange(calendar, before.get(Calendar.YEAR), before.get(Calendar.MONTH), 16);
        idle();
        assertEquals(0, rows(R.id.rv_calendar));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_empty_rekap).getVisibility());
    }

    @Test
    public void addTransactionSavesAReceivableWithItsCategory() {
        // In the fab's dialog, type position 1 saves into the receivable table, as the query below
        // checks.
        Dialog dialog = openAddDialog();
        ((Spinner) dialog.findViewById(R.id.spn_tipe_latransaction)).setSelection(1);
        Dialog picker = click(dialog.findViewById(R.id.iv_category_ltmenu));
        ListView list = picker.findViewById(R.id.lv_lpmitra);
        // Position 2 is Rent because the list starts with one extra row ahead of Food.
        list.performItemClick(null, 2, 0);
        assertEquals("Rent", ((TextView) dialog.findViewById(R.id.tv_category_ltmenu)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_harga_ltmenu)).setText("80");
        dialog.findViewById(R.id.btn_tambah_ltmenu).performClick();
        idle();
        assertEquals(1, count("SELECT COUNT(*) FROM receivable WHERE cost_receivable=80 AND idcategory_receivable=2"
                + " AND date_receivable='" + today + "'"));
        assertEquals(2, rows(R.id.rv_receivable_calendar));
        // Today's new 80 raises the receivable total to 320 + 80 = 400 and the difference to 400 -
        // 150 = 250.
        assertEquals("$ 400", text(R.id.tv_total_lyrtotal));
        assertEquals("$ 250", text(R.id.tv_selisih));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyAmountIsRefused() {
        Dialog dialog = openAddDialog();
        EditText amount = dialog.findViewById(R.id.et_harga_ltmenu);
        dialog.findViewById(R.id.btn_tambah_ltmenu).performClick();
        assertEquals(main.getString(R.string.cannot_empty), amount.getError().toString());
        // 3000000000 is past Java's int maximum of 2147483647 and gets invalid_amount, while the
        // debt table keeps its 3 seeded rows.
        amount.setText("3000000000");
        dialog.findViewById(R.id.btn_tambah_ltmenu).performClick();
        assertEquals(main.getString(R.string.invalid_amount), amount.getError().toString());
        assertEquals(3, count("SELECT COUNT(*) FROM debt"));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void pickedMonthBecomesTheShownMonth() {
        Dialog picker = click(main.findViewById(R.id.tv_periodekategori));
        Spinner years = picker.findViewById(R.id.spn_tahun_lpblaporan);
        String year = String.valueOf(before.get(Calendar.YEAR));
        // Selects the spinner entry equal to last month's year; entries are compared as strings.
        for (int i = 0; i < years.getCount(); i++) {
            if (year.equals(years.getItemAtPosition(i))) years.setSelection(i);
        }
        int month = before.get(Calendar.MONTH);
        ListView months = picker.findViewById(R.id.lv_bulan);
        assertEquals(12, months.getCount());
        // The month index is zero-based, matching the DateFormatSymbols array used for the
        // expected label.
        months.performItemClick(null, month, 0);
        assertEquals(new DateFormatSymbols().getMonths()[month] + " " + year, text(R.id.tv_periodekategori));
        // Last month holds only receivable 7 and debt 1000, so the difference is 7 - 1000 = -993,
        // and the debt total is shown with grouping as 1,000.
        assertEquals("$ 7", text(R.id.tv_total_lyrtotal));
        assertEquals("$ 1,000", text(R.id.tv_pengeluaran_total));
        assertEquals("$ -993", text(R.id.tv_selisih));
        assertFalse(picker.isShowing());
    }

    @Test
    public void arrowHidesAndShowsTheCalendar() {
        View toggle = main.findViewById(R.id.ll_tutup);
        toggle.performClick();
        assertEquals(View.GONE, main.findViewById(R.id.calendarView).getVisibility());
        toggle.performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.calendarView).getVisibility());
    }

    @Test
    public void searchWithNoMatchLeavesNotUsedAloneToTap() {
        Dialog dialog = openAddDialog();
        Dialog picker = click(dialog.findViewById(R.id.iv_category_ltmenu));
        ListView list = picker.findViewById(R.id.lv_lpmitra);
        // Three rows for two categories. The query below filters out both names and leaves only
        // the extra row, which sets the not_use label when tapped.
        assertEquals(3, list.getCount());
        ((SearchView) picker.findViewById(R.id.sv_lpmitra)).setQuery("zzz", false);
        assertEquals(1, list.getCount());
        list.performItemClick(null, 0, 0);
        assertEquals(main.getString(R.string.not_use),
                ((TextView) dialog.findViewById(R.id.tv_category_ltmenu)).getText().toString());
    }
}
