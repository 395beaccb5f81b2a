/*
 * Robolectric tests of the Account tab inside MainActivity. They cover storage permission
 * requests, backup and restore of the database file, deleting a backup, clearing tables, and the
 * entries that open other screens. setUp selects the tab and fetches its AccountFragment. Helpers
 * write and count rows through fresh DatabaseHelper connections and click views while idling the
 * main looper, so each assertion sees the dialogs, toasts and started activities the click
 * produced.
 */
package com.drasato.debtreceivablebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.AccountFragment;
import database.DatabaseHelper;

/** The Account tab as MainActivity shows it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private MainActivity main;
    private AccountFragment tab;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.mi_account);
        // Idling commits the fragment switch so fl_main holds the AccountFragment.
        idle();
        tab = (AccountFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Grants both storage permissions, which the backup and restore entries check before showing a
     * dialog.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Returns the most recently shown dialog; if the click shows none, this is an earlier dialog
     * or null.
     */
    private Dialog click(View v) {
        v.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Uses a new connection per statement and closes it right after, so no handle stays open
     * between the app's own calls.
     */
    private void sql(String statement) {
        SQLiteDatabase db = new DatabaseHelper(main).getWritableDatabase();
        db.execSQL(statement);
        db.close();
    }

    /**
     * Counts rows through a separate readable connection that is closed before returning.
     */
    private long rows(String table) {
        SQLiteDatabase db = new DatabaseHelper(main).getReadableDatabase();
        long n = DatabaseUtils.queryNumEntries(db, table);
        db.close();
        return n;
    }

    /**
     * Fills the backup dialog's name and saves. Returns the path where the backup is expected: a
     * .db file with that name in the Data folder under the app name on external storage.
     */
    private File backup(String name) {
        Dialog d = click(tab.backupLabel);
        ((EditText) d.findViewById(R.id.et_name)).setText(name);
        d.findViewById(R.id.btn_save_lbackup).performClick();
        return new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name) + "/Data/" + name + ".db");
    }

    /**
     * Returns the class name of the activity that the entry starts.
     */
    private String opened(View entry) {
        entry.performClick();
        idle();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void backupThenRestoreBringsBackDeletedRows() {
        // Without permission, restore and backup only request it, with codes 3 and 2, and open no
        // dialog.
        click(tab.restoreLabel);
        assertEquals(3, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        click(tab.backupLabel);
        assertEquals(2, shadowOf(main).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        // After a refusal, a tap says why and asks again.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // With the rationale flag set, the tap also shows the storage-permission toast before
        // asking again.
        click(tab.restoreLabel);
        assertEquals(3, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(main.getString(R.string.storage_permission_needed), ShadowToast.getTextOfLatestToast());

        grantStorage();
        // Two rows in the debt table's column order; the backup must carry both.
        sql("INSERT INTO debt VALUES (1,'2024-01-02','08:00',0,0,100,'a'),(2,'2024-01-03','09:00',0,0,200,'b')");
        File file = backup("monday");
        assertEquals(main.getString(R.string.data_was_backup), ShadowToast.getTextOfLatestToast());
        assertTrue(file.isFile());
        // Emptying the table after the backup leaves the restore as the only way back to two rows.
        sql("DELETE FROM debt");

        ListView list = click(tab.restoreLabel).findViewById(R.id.lv_uraian_lrestore);
        assertEquals("monday.db", list.getAdapter().getItem(0));
        // Tapping the first entry restores it, bringing the count back to 2.
        list.performItemClick(null, 0, 0);
        assertEquals(2, rows("debt"));
    }

    @Test
    public void backupFolderThatCannotBeListedShowsAnEmptyRestoreList() throws Exception {
        grantStorage();
        // A plain file sits where the Data folder should be, so listing it yields nothing, and the
        // restore dialog must show an empty list and its empty-state view.
        File data = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.app_name) + "/Data");
        data.getParentFile().mkdirs();
        assertTrue(data.createNewFile());
        Dialog restore = click(tab.restoreLabel);
        assertEquals(0, ((ListView) restore.findViewById(R.id.lv_uraian_lrestore)).getCount());
        assertEquals(View.VISIBLE, restore.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void longPressDeletesBackupWithoutRestoring() throws Exception {
        grantStorage();
        sql("INSERT INTO debt VALUES (1,'2024-01-02','08:00',0,0,100,'a')");
        File file = backup("old");
        // This row is added after the backup, so a restore would bring the count back down to one.
        sql("INSERT INTO debt VALUES (2,'2024-01-03','09:00',0,0,200,'b')");

        ListView list = click(tab.restoreLabel).findViewById(R.id.lv_uraian_lrestore);
        View row = list.getChildAt(0);
        // The touch point is five pixels inside the first row.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for two seconds of looper time passes the long-press timeout before
        // the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();

        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Picks the popup's first item and confirms it with the dialog's positive button.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Polls for up to 5 seconds (100 × 50 ms) until the file disappears, since the deletion
        // can finish after the looper goes idle.
        for (int i = 0; i < 100 && file.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(file.exists());
        // Still two rows: deleting a backup does not restore it.
        assertEquals(2, rows("debt"));
    }

    @Test
    public void deleteDataEmptiesTheChosenTableOrAllAndRestarts() {
        for (String t : new String[]{"debt", "receivable"}) {
            // Each row points at category 1 and person 1.
            sql("INSERT INTO " + t + " VALUES (1,'2024-01-02','08:00',1,1,100,'a')");
        }
        sql("INSERT INTO person VALUES (1,'Budi','')");
        sql("INSERT INTO category VALUES (1,'Food','')");

        Dialog options = click(tab.deleteLabel);
        // Deleting with no choice made only shows the select-first toast.
        options.findViewById(R.id.btn_delete_lsusun).performClick();
        assertEquals(main.getString(R.string.select_data_first), ShadowToast.getTextOfLatestToast());
        options.findViewById(R.id.rb_person_lsusun).performClick();
        Dialog confirm = click(options.findViewById(R.id.btn_delete_lsusun));
        assertEquals(main.getString(R.string.are_you_sure_delete) + " person?",
                ((TextView) confirm.findViewById(R.id.tv_isi_lstandart)).getText().toString());
        // Confirming empties the person table alone and restarts through SplashActivity, finishing
        // MainActivity.
        confirm.findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        assertEquals(0, rows("person"));
        assertEquals(1, rows("category"));
        assertEquals(1, rows("debt"));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // A fresh MainActivity is needed because the old one is finishing.
        setUp();
        options = click(tab.deleteLabel);
        options.findViewById(R.id.rb_all_lsusun).performClick();
        click(options.findViewById(R.id.btn_delete_lsusun)).findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        // Person is already empty, so these three counts show that the all option cleared the
        // rest.
        assertEquals(0, rows("debt") + rows("receivable") + rows("category"));
        assertEquals(SplashActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachEntryOpensWhatItShould() {
        assertEquals(AboutUsActivity.class.getName(), opened(tab.aboutLabel));
        assertEquals(ContactActivity.class.getName(), opened(tab.contactLabel));
        assertEquals(VersionActivity.class.getName(), opened(tab.subscriptionLabel));
        // Security, cloud backup and download each open the version screen with the upgrade toast;
        // ShadowToast.reset makes each check see its own toast.
        for (View pro : new View[]{tab.securityLabel, tab.cloudBackupLabel, tab.downloadLabel}) {
            ShadowToast.reset();
            assertEquals(VersionActivity.class.getName(), opened(pro));
            assertEquals(main.getString(R.string.upgrade_to_pro_for_open_this_feature), ShadowToast.getTextOfLatestToast());
        }
        // Rate opens the store's details page for this package.
        tab.rateLabel.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        // The notification switch shows the active toast when turned on and the not-active toast
        // when turned off.
        View sw = click(tab.notificationLabel).findViewById(R.id.sw_aktifkan_lnotif);
        sw.performClick();
        assertEquals(main.getString(R.string.active), ShadowToast.getTextOfLatestToast());
        sw.performClick();
        assertEquals(main.getString(R.string.not_Active), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactMessageReachesTheChooser() {
        tab.contactLabel.performClick();
        // ContactActivity is built from the intent the tap started, as the app would launch it.
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) contact.findViewById(R.id.et_messageemailct)).setText("Please add export");
        contact.findViewById(R.id.btn_sendemailct).performClick();
        // Sending wraps an ACTION_SEND mail with the typed text and at least one recipient in a
        // chooser, then finishes the contact screen.
        Intent chooser = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("Please add export", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertNotEquals(0, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
        assertTrue(contact.isFinishing());
    }
}
