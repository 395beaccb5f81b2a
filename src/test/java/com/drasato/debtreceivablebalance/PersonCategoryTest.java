/*
 * Robolectric tests for the person and category screens opened from MainActivity's Account tab.
 * Both screens use the same layout ids, so one set of helpers serves both. setUp seeds three
 * persons and three categories, open taps an entry and starts the screen from the intent
 * MainActivity sent, and names lays out the RecyclerView to read names in display order. The tests
 * drive the toolbar search, the sort dialog, the add dialog with its free limits, and the row
 * dialog's edit and delete, then check the list, the quantity label, toasts and the tables.
 */
package com.drasato.debtreceivablebalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import database.DatabaseHelper;

/** The persons and categories screens opened from the Account tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonCategoryTest {

    private MainActivity main;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notes split the rows for searching: 'ou' is in neighbour and cousin, 'ly' is in
        // daily and monthly. Sorting by note also gives a different order from sorting by name.
        seed("person", "Budi:office", "Andi:neighbour", "Citra:cousin");
        seed("category", "Food:daily", "Rent:monthly", "Fuel:car");
    }

    private void seed(String table, String... rows) {
        for (String row : rows) {
            ContentValues v = new ContentValues();
            // Each row is given as name:note and split at the colon; a row without a colon would
            // throw on index 1.
            v.put("name_" + table, row.split(":")[0]);
            v.put("note_" + table, row.split(":")[1]);
            new DatabaseHelper(main).getWritableDatabase().insert(table, null, v);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the Account tab's entry and starts the screen it asks for. */
    private Activity open(int entry, Class<? extends Activity> screen) {
        ((BottomNavigationView) main.findViewById(R.id.bnv_main)).setSelectedItemId(R.id.mi_account);
        idle();
        main.findViewById(entry).performClick();
        // Robolectric records started activities instead of launching them, so the screen is built
        // by hand from the same intent after its class name is checked.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The names the list shows, top to bottom. */
    private static List<String> names(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_person);
        // An exact 1000 by 2000 measure and layout make the RecyclerView bind holders for its
        // rows; without it, findViewHolderForAdapterPosition returns null. The three to six rows
        // used here fit in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_nama_lvperson)).getText().toString());
        }
        return shown;
    }

    private static void tapRow(Activity a, int position) {
        // Lays the list out first so the holder at that position exists to be clicked.
        names(a);
        RecyclerView rv = a.findViewById(R.id.rv_person);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Dialog latest() {
        // Every dialog step reads the newest dialog, so each helper relies on the previous tap
        // having opened the dialog it needs.
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, String name, String note) {
        ((EditText) d.findViewById(R.id.et_nama_ltperson)).setText(name);
        ((EditText) d.findViewById(R.id.et_keterangan_ltperson)).setText(note);
    }

    /** Opens the menu's add dialog, fills it and presses add. */
    private static void add(Activity a, String name, String note) {
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mitambah, 0);
        type(latest(), name, note);
        latest().findViewById(R.id.btn_tambah_ltperson).performClick();
        idle();
    }

    private int count(String table) {
        Cursor c = new DatabaseHelper(main).getReadableDatabase().rawQuery("SELECT * FROM " + table, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    private void listAndSearch(Activity a, String hint, String query, List<String> found) {
        // Every screen starts with the three seeded rows.
        assertEquals("Quantity : 3", text(a, R.id.tv_jumlah_pelangganfrag));
        SearchView search = (SearchView) ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().findItem(R.id.misearch).getActionView();
        assertEquals(hint, search.getQueryHint().toString());
        // The query is set without submitting it; the list filters as the text changes, and both
        // the rows and the quantity label follow.
        search.setQuery(query, false);
        idle();
        assertEquals(found, names(a));
        assertEquals("Quantity : " + found.size(), text(a, R.id.tv_jumlah_pelangganfrag));
    }

    @Test
    public void personsListAndSearchByNote() {
        Activity persons = open(R.id.tv_person, PersonActivity.class);
        // The list opens in name-ascending order.
        assertEquals(Arrays.asList("Andi", "Budi", "Citra"), names(persons));
        listAndSearch(persons, persons.getString(R.string.search_note_in_person), "ou", Arrays.asList("Andi", "Citra"));
    }

    @Test
    public void categoriesListAndSearchByNote() {
        Activity categories = open(R.id.tv_category, CategoryActivity.class);
        assertEquals(Arrays.asList("Food", "Fuel", "Rent"), names(categories));
        listAndSearch(categories, categories.getString(R.string.search_note_in_category), "ly", Arrays.asList("Food", "Rent"));
    }

    /** Name descending, note ascending, note descending, then name ascending again. */
    private static void sorts(Activity a, List<List<String>> expected) {
        // The last radio returns to name ascending, so later steps see the default order again.
        // For persons, note ascending is cousin, neighbour, office, giving Citra, Andi, Budi.
        int[] radios = {R.id.rb_namadesc_lsusun, R.id.rb_noteasc_lsusun, R.id.rb_notedesc_lsusun, R.id.rb_namaasc_lsusun};
        for (int i = 0; i < radios.length; i++) {
            a.findViewById(R.id.iv_sortir).performClick();
            latest().findViewById(radios[i]).performClick();
            latest().findViewById(R.id.btn_apply_lsusun).performClick();
            idle();
            assertEquals(expected.get(i), names(a));
        }
    }

    @Test
    public void sortOrders() {
        sorts(open(R.id.tv_person, PersonActivity.class), Arrays.asList(
                Arrays.asList("Citra", "Budi", "Andi"), Arrays.asList("Citra", "Andi", "Budi"),
                Arrays.asList("Budi", "Andi", "Citra"), Arrays.asList("Andi", "Budi", "Citra")));
        sorts(open(R.id.tv_category, CategoryActivity.class), Arrays.asList(
                Arrays.asList("Rent", "Fuel", "Food"), Arrays.asList("Fuel", "Food", "Rent"),
                Arrays.asList("Rent", "Food", "Fuel"), Arrays.asList("Food", "Fuel", "Rent")));
    }

    /** A sixth person and a fourth category are still added; past them the pro screen opens. */
    @Test
    public void freeLimits() {
        Activity persons = open(R.id.tv_person, PersonActivity.class);
        // Three seeded persons plus Dewi, Eko and Fajar make six; Gita is the seventh and is
        // refused.
        add(persons, "Dewi", "");
        assertEquals(persons.getString(R.string.person_was_added), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Andi", "Budi", "Citra", "Dewi"), names(persons));
        assertEquals("Quantity : 4", text(persons, R.id.tv_jumlah_pelangganfrag));
        add(persons, "Eko", "");
        add(persons, "Fajar", "");
        assertEquals(6, count("person"));
        add(persons, "Gita", "");
        assertEquals(6, count("person"));
        // The refused add shows a toast and starts VersionActivity, which Robolectric records on
        // the persons screen.
        assertEquals(persons.getString(R.string.upgrade_to_pro_for_open_this_feature), ShadowToast.getTextOfLatestToast());
        assertEquals(VersionActivity.class.getName(), shadowOf(persons).getNextStartedActivity().getComponent().getClassName());

        Activity categories = open(R.id.tv_category, CategoryActivity.class);
        // Three seeded categories plus Gift make four, and Tax, the fifth, is refused. Gift lands
        // between Fuel and Rent because the list keeps name order.
        add(categories, "Gift", "");
        assertEquals(categories.getString(R.string.category_was_added), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Food", "Fuel", "Gift", "Rent"), names(categories));
        assertEquals(4, count("category"));
        add(categories, "Tax", "");
        assertEquals(4, count("category"));
        assertEquals(categories.getString(R.string.upgrade_to_pro_for_unlimited_category), ShadowToast.getTextOfLatestToast());
        assertEquals(VersionActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the row, checks its dialog, edits it, then taps it again and deletes it. */
    private void editThenDelete(Activity a, String table, String name, String note) {
        // Row 0 is the first name in ascending order, Andi or Food, and the dialog it opens shows
        // that row's name and note.
        tapRow(a, 0);
        assertEquals(name, ((TextView) latest().findViewById(R.id.et_nama_llperson)).getText().toString());
        assertEquals(note, ((TextView) latest().findViewById(R.id.et_note_llperson)).getText().toString());
        // The edit button opens the add form, which is then filled with the new name and note.
        latest().findViewById(R.id.ib_edit_llperson).performClick();
        type(latest(), "Zed", "changed");
        latest().findViewById(R.id.btn_tambah_ltperson).performClick();
        idle();
        // Zed sorts after the other two names, so it moves to position 2.
        assertEquals("Zed", names(a).get(2));
        Cursor c = new DatabaseHelper(main).getReadableDatabase().rawQuery(
                "SELECT note_" + table + " FROM " + table + " WHERE name_" + table + "='Zed'", null);
        c.moveToFirst();
        assertEquals("changed", c.getString(0));
        c.close();

        tapRow(a, 2);
        latest().findViewById(R.id.ib_hapus_llperson).performClick();
        // Delete asks for confirmation, and this button confirms it, leaving two rows in both the
        // list and the table.
        latest().findViewById(R.id.btn_tambahmenu_ltpajak).performClick();
        idle();
        assertEquals(2, names(a).size());
        assertFalse(names(a).contains("Zed"));
        assertEquals(2, count(table));
    }

    @Test
    public void editAndDeletePerson() {
        Activity persons = open(R.id.tv_person, PersonActivity.class);
        editThenDelete(persons, "person", "Andi", "neighbour");
        assertEquals(persons.getString(R.string.person_was_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editAndDeleteCategory() {
        Activity categories = open(R.id.tv_category, CategoryActivity.class);
        editThenDelete(categories, "category", "Food", "daily");
        assertEquals(categories.getString(R.string.category_was_deleted), ShadowToast.getTextOfLatestToast());
    }
}
