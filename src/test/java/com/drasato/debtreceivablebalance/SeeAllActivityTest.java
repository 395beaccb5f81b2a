/*
 * Tests SeeAllActivity, the detail screen opened from a row of the Debt or Receivable tab. setUp
 * stores one person, one category, a debt that uses both and a receivable that uses neither, and
 * keeps their row ids. openFromTab lays out the tab's list, taps its first row and catches the
 * intent that tap starts. It then builds SeeAllActivity from that intent, so the screen gets
 * exactly what a user's tap would pass. The tests read the screen's text views, press its edit,
 * delete and reminder controls, and check the result in the database, the shadowed AlarmManager or
 * the NotificationManager.
 */
package com.drasato.debtreceivablebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasato.debtreceivablebalance.service.NotifDebt;
import com.drasato.debtreceivablebalance.service.NotifReceivable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.text.SimpleDateFormat;

import database.DatabaseHelper;

/** The detail screen of a debt or receivable, its edit, delete and reminder. */
@RunWith(RobolectricTestRunner.class)
public class SeeAllActivityTest {

    /**
     * Created fresh in setUp, and also the Context for every DatabaseHelper used here.
     */
    private MainActivity main;
    /**
     * Row ids returned by insert. They are used to read the rows back and to match the alarm's and
     * the notification's ids.
     */
    private long debtId, receivableId;

    @Before
    public void setUp() {
        // AsyncTask work runs inline, so the screens' loads finish before the main looper is
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContentValues person = new ContentValues();
        person.put("name_person", "Budi");
        person.put("note_person", "");
        // Each table gets a single row, so the first row of each tab is always the record under
        // test.
        long personId = insert("person", person);
        ContentValues category = new ContentValues();
        category.put("name_category", "Food");
        category.put("note_category", "");
        long categoryId = insert("category", category);
        // This debt is linked to the person and category just stored. Its date and time later
        // become the alarm's trigger time.
        debtId = insert("debt", record("debt", "2030-05-17", "08:30", categoryId, personId, 1500, "Rent"));
        // Category and person ids of 0 match no stored row, so the screen shows not_use for both.
        receivableId = insert("receivable", record("receivable", "2030-06-01", "19:05", 0, 0, 250, "Loan"));
    }

    private long insert(String table, ContentValues values) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        return new DatabaseHelper(main).getWritableDatabase().insert(table, null, values);
    }

    private static ContentValues record(String t, String date, String time, long category, long person, int cost, String note) {
        // Column names are a prefix plus the table name, for example "cost_" + "debt" gives
        // cost_debt, so one helper fills both tables.
        ContentValues v = new ContentValues();
        v.put("date_" + t, date);
        v.put("time_" + t, time);
        v.put("idcategory_" + t, category);
        v.put("idperson_" + t, person);
        v.put("cost_" + t, cost);
        v.put("note_" + t, note);
        return v;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the tab, taps its first row as a user does and starts the screen that row asks for. */
    private SeeAllActivity openFromTab(int tab, int list) {
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(tab);
        idle();
        RecyclerView rv = main.findViewById(list);
        // A RecyclerView creates view holders only after it is measured and laid out. Without this
        // 1000 by 1000 pixel pass, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardview).performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and the screen is built from it here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SeeAllActivity.class.getName(), intent.getComponent().getClassName());
        // Builds a new SeeAllActivity from the caught intent; the second openFromTab call in a
        // test repeats the whole sequence from MainActivity.
        SeeAllActivity screen = Robolectric.buildActivity(SeeAllActivity.class, intent).setup().get();
        idle();
        return screen;
    }

    private static String text(SeeAllActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The id is bound as an argument; only the table name, one of the two fixed tables, is joined
     * into the SQL.
     */
    private Cursor row(String table, long id) {
        return new DatabaseHelper(main).getReadableDatabase().rawQuery(
                "SELECT cost_" + table + ", note_" + table + " FROM " + table + " WHERE id_" + table + "=?",
                new String[]{Long.toString(id)});
    }

    @Test
    public void rowsOpenTheirRecord() {
        SeeAllActivity debt = openFromTab(R.id.mi_debt, R.id.rv_debt);
        // The stored date "2030-05-17" is shown as day/month/year.
        assertEquals("17/05/2030", text(debt, R.id.tv_date_seeall));
        assertEquals("08:30", text(debt, R.id.tv_time_seeall));
        assertEquals("Food", text(debt, R.id.tv_category_seeall));
        assertEquals("Budi", text(debt, R.id.tv_person_seeall));
        // Only the start of the text is compared, so the grouped "1,500" is checked without fixing
        // what follows it.
        assertTrue(text(debt, R.id.tv_cost_seeall).startsWith("1,500"));
        assertEquals("Rent", text(debt, R.id.tv_note_seeall));

        SeeAllActivity receivable = openFromTab(R.id.mi_receivable, R.id.rv_receivable);
        assertEquals(main.getString(R.string.receivable), text(receivable, R.id.tv_toolbar));
        assertEquals("01/06/2030", text(receivable, R.id.tv_date_seeall));
        assertEquals(main.getString(R.string.not_use), text(receivable, R.id.tv_person_seeall));
        assertEquals(main.getString(R.string.not_use), text(receivable, R.id.tv_category_seeall));
        assertEquals("Loan", text(receivable, R.id.tv_note_seeall));
    }

    @Test
    public void editSavesAndKeepsTheNote() {
        SeeAllActivity screen = openFromTab(R.id.mi_receivable, R.id.rv_receivable);
        screen.findViewById(R.id.btn_edit_seeall).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The edit dialog is filled from the stored record, including its note.
        assertEquals("Loan", ((EditText) dialog.findViewById(R.id.et_keterangan_ltmenu)).getText().toString());
        // A submitted category search lists the matching names after "not used".
        dialog.findViewById(R.id.iv_category_ltmenu).performClick();
        Dialog categories = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.widget.SearchView) categories.findViewById(R.id.sv_lpmitra)).setQuery("Fo", true);
        // The list holds two rows: the "not used" entry and Food.
        assertEquals(2, ((ListView) categories.findViewById(R.id.lv_lpmitra)).getCount());
        // Dismissing returns to the edit dialog without choosing a category.
        categories.dismiss();
        dialog.findViewById(R.id.btn_tambah_ltmenu).performClick();
        // An empty amount, or one past the int range, is refused: the dialog stays and nothing
        // is written.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_harga_ltmenu)).setText("3000000000");
        dialog.findViewById(R.id.btn_tambah_ltmenu).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.invalid_amount),
                ((EditText) dialog.findViewById(R.id.et_harga_ltmenu)).getError().toString());
        ((EditText) dialog.findViewById(R.id.et_harga_ltmenu)).setText("300");
        dialog.findViewById(R.id.btn_tambah_ltmenu).performClick();
        // A valid amount closes the dialog and writes 300, while the note stays "Loan".
        assertFalse(dialog.isShowing());
        Cursor c = row("receivable", receivableId);
        assertTrue(c.moveToFirst());
        assertEquals(300, c.getInt(0));
        assertEquals("Loan", c.getString(1));
        // The screen shows the saved record, and a reminder set now takes the saved amount.
        assertTrue(text(screen, R.id.tv_cost_seeall).startsWith("300"));
        ((CompoundButton) screen.findViewById(R.id.sw_notif_seeall)).setChecked(true);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        // The default of -1 makes a missing extra fail the check.
        assertEquals(300L, shadowOf(alarm.operation).getSavedIntent().getLongExtra("cost", -1));
    }

    @Test
    public void deleteAfterConfirmation() {
        SeeAllActivity screen = openFromTab(R.id.mi_debt, R.id.rv_debt);
        screen.findViewById(R.id.btn_delete_seeall).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btn_tambahmenu_ltpajak is the confirm button of the delete dialog; pressing it removes
        // the row and finishes the screen.
        dialog.findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        assertEquals(0, row("debt", debtId).getCount());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void reminderSwitchSetsAndCancelsTheAlarm() throws Exception {
        SeeAllActivity screen = openFromTab(R.id.mi_debt, R.id.rv_debt);
        CompoundButton reminder = screen.findViewById(R.id.sw_notif_seeall);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));

        reminder.setChecked(true);
        assertEquals(main.getString(R.string.active), text(screen, R.id.tv_active_seeall));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_notif_seeall).getVisibility());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The trigger time is the record's "2030-05-17 08:30" parsed in the default time zone, as
        // SimpleDateFormat does when no zone is given.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2030-05-17 08:30").getTime(), alarm.triggerAtTime);
        Intent sent = shadowOf(alarm.operation).getSavedIntent();
        // A debt reminder is sent to NotifDebt; receiverPostsTheReminder delivers a receivable's
        // reminder to NotifReceivable.
        assertEquals(NotifDebt.class.getName(), sent.getComponent().getClassName());
        // The id travels as an int extra, which is why the long row id is cast.
        assertEquals((int) debtId, sent.getIntExtra("id", -1));
        assertEquals("Rent", sent.getStringExtra("note"));
        // The cost is sent as a long extra and the note as a string.
        assertEquals(1500L, sent.getLongExtra("cost", -1));

        reminder.setChecked(false);
        assertEquals(main.getString(R.string.not_Active), text(screen, R.id.tv_active_seeall));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_notif_seeall).getVisibility());
        // Unchecking cancels the alarm, so none stays scheduled.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void receiverPostsTheReminder() {
        SeeAllActivity screen = openFromTab(R.id.mi_receivable, R.id.rv_receivable);
        ((CompoundButton) screen.findViewById(R.id.sw_notif_seeall)).setChecked(true);
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        Intent sent = shadowOf(alarm.operation).getSavedIntent();
        // Calls the receiver directly with the saved intent, as the alarm would deliver it.
        new NotifReceivable().onReceive(main, sent);

        // The notification is looked up under the receivable's row id.
        Notification n = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification((int) receivableId);
        assertEquals(main.getString(R.string.receivable), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        String body = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The body is passed as the failure message so the actual text shows. It must contain the
        // amount 250 and end with ") Loan".
        assertTrue(body, body.contains("250") && body.endsWith(") Loan"));
        // Tapping the reminder opens the app at its splash screen.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
