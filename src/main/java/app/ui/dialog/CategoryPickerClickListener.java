/*
 * Builds and shows a new category picker dialog each time the bound view is clicked. The list
 * comes from the category table, with an extra first row for the "not used" choice. The search box
 * runs a name query again on every change or submit and swaps in a new adapter.
 * fragment.categoryIds is the state these steps share: each fill rewrites it to match the rows on
 * screen, and the item click reads it to turn a row position back into a category id. That id is
 * looked up again before categoryView and fragment.selectedCategoryId are updated.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.drasato.debtreceivablebalance.R;

import database.DatabaseHelper;
import app.listeners.DialogFactory;

/**
 * Opens a searchable list of categories and writes the chosen name to categoryView, and the chosen
 * id to fragment.selectedCategoryId, where 0 means none.
 */
public final class CategoryPickerClickListener
        implements View.OnClickListener {

    /**
     * Holds categoryIds and selectedCategoryId, which this listener overwrites, and the dbHelper
     * that every query here reads through.
     */
    public final ReceivableFragment fragment;
    /**
     * Gets the picked category name, or the not_use text when row 0 is tapped or the tapped id is
     * no longer in the table.
     */
    public final TextView categoryView;

    @Override
    public void onClick(View v) {
        // A new Dialog, adapter and set of listeners are built on each click, so an earlier
        // opening leaves nothing behind except the fragment's fields.
        final Dialog cp = new Dialog(fragment.getActivity());
        // The view that setupDialog returns for R.id.tv_empty is cast to TextView and given the
        // empty-category message below.
        TextView txtCategoryNotFound =
                (TextView) DialogFactory.setupDialog(cp,
                        Window.FEATURE_NO_TITLE,
                        R.layout.layout_pilih_person, R.id.tv_empty);
        Button btnKembali = cp.findViewById(R.id.btn_kembali_lpmitra);
        final LinearLayout llKosong = cp.findViewById(R.id.ll_kosong);
        final LinearLayout llMemuat = cp.findViewById(R.id.ll_progress);
        final ListView lvDaftarKategori = cp.findViewById(R.id.lv_lpmitra);
        final SearchView svDaftarKategori = cp.findViewById(R.id.sv_lpmitra);
        TextView txtNamaActivity = cp.findViewById(R.id.tv_nama_lpmitra);

        // llMemuat starts hidden, and the fill below shows it and hides it again within this same
        // call.
        llMemuat.setVisibility(View.GONE);
        txtNamaActivity.setText(fragment.getString(R.string.select_category));
        txtCategoryNotFound.setText(fragment.getString(R.string.empty_category));
        svDaftarKategori.setQueryHint(fragment.getString(R.string.category_name));
        SQLiteDatabase db = fragment.dbHelper.getReadableDatabase();
        // There is no ORDER BY, so rows appear in whatever order SQLite returns them.
        Cursor qCek = db.rawQuery("SELECT id_category,name_category FROM category;", null);
        // Entry 0 is the "not used" choice, the categories follow it
        String[] daftarKategori = new String[qCek.getCount() + 1];
        // List row n maps to categoryIds[n - 1]. For example, categories with ids 3 and 8 give the
        // rows ["not used", name 3, name 8] and categoryIds [3, 8].
        if (qCek.getCount() != 0) {
            // Sized to the row count, one less than daftarKategori, because the "not used" row has
            // no id.
            fragment.categoryIds = new int[qCek.getCount()];
            llKosong.setVisibility(View.GONE);
            llMemuat.setVisibility(View.VISIBLE);
            daftarKategori[0] = fragment.getString(R.string.not_use);
            for (int i = 0; i < qCek.getCount(); i++) {
                // Columns are read by their position in the SELECT: 0 is id_category and 1 is
                // name_category.
                qCek.moveToPosition(i);
                fragment.categoryIds[i] = qCek.getInt(0);
                daftarKategori[i + 1] = qCek.getString(1);
            }
            ListAdapter adapterKategori = new ArrayAdapter<String>(fragment.getActivity(),
                    android.R.layout.simple_list_item_1, daftarKategori);
            lvDaftarKategori.setAdapter(adapterKategori);
            llMemuat.setVisibility(View.GONE);
        } else {
            llKosong.setVisibility(View.VISIBLE);
            // With no categories, no adapter is set and the one-slot categoryIds holds 0. Opening
            // the picker then resets selectedCategoryId to 0 before any tap.
            fragment.categoryIds = new int[1];
            fragment.selectedCategoryId = 0;
            daftarKategori[0] = fragment.getString(R.string.not_use);
        }

        // Both callbacks below run the same query and rebuild, so typing and submitting give the
        // same list.
        svDaftarKategori.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String qs) {
                // qs is bound as a parameter and wrapped in % signs, so it matches anywhere in the
                // name, and SQLite's LIKE ignores ASCII case. An empty query matches every
                // non-null name, so clearing the box restores the full list.
                Cursor qryCariKategori = fragment.dbHelper.getReadableDatabase().rawQuery(
                        "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;",
                        new String[]{"%" + qs + "%"});
                String[] daftarCariKategori = new String[qryCariKategori.getCount() + 1];
                daftarCariKategori[0] = fragment.getString(R.string.not_use);
                if (qryCariKategori.getCount() != 0) {
                    llKosong.setVisibility(View.GONE);
                    llMemuat.setVisibility(View.VISIBLE);
                    // Each search replaces categoryIds, so row positions refer to the last result set.
                    fragment.categoryIds = new int[qryCariKategori.getCount()];
                    for (int i = 0; i < qryCariKategori.getCount(); i++) {
                        qryCariKategori.moveToPosition(i);
                        fragment.categoryIds[i] = qryCariKategori.getInt(0);
                        daftarCariKategori[i + 1] = qryCariKategori.getString(1);
                    }
                    ListAdapter adapterKategori = new ArrayAdapter<String>(fragment.getActivity(),
                            android.R.layout.simple_list_item_1, daftarCariKategori);
                    lvDaftarKategori.setAdapter(adapterKategori);
                    llMemuat.setVisibility(View.GONE);
                } else {
                    // With no match, the list shows only the "not used" row, so only position 0
                    // can be tapped and the one-slot categoryIds is never read.
                    llKosong.setVisibility(View.VISIBLE);
                    fragment.categoryIds = new int[1];
                    daftarCariKategori[0] = fragment.getString(R.string.not_use);
                    lvDaftarKategori.setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1, daftarCariKategori));
                }
                // Returning false leaves the SearchView's own submit handling in place.
                return false;
            }

            // Runs once for each change of the query text, so each keystroke triggers a database
            // query and a new adapter.
            @Override
            public boolean onQueryTextChange(String qs) {
                Cursor qryCariKategori = fragment.dbHelper.getReadableDatabase().rawQuery(
                        "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;",
                        new String[]{"%" + qs + "%"});
                String[] daftarCariKategori = new String[qryCariKategori.getCount() + 1];
                daftarCariKategori[0] = fragment.getString(R.string.not_use);
                if (qryCariKategori.getCount() != 0) {
                    llKosong.setVisibility(View.GONE);
                    llMemuat.setVisibility(View.VISIBLE);
                    fragment.categoryIds = new int[qryCariKategori.getCount()];
                    for (int i = 0; i < qryCariKategori.getCount(); i++) {
                        qryCariKategori.moveToPosition(i);
                        fragment.categoryIds[i] = qryCariKategori.getInt(0);
                        daftarCariKategori[i + 1] = qryCariKategori.getString(1);
                    }
                    ListAdapter adapterKategori = new ArrayAdapter<String>(fragment.getActivity(),
                            android.R.layout.simple_list_item_1, daftarCariKategori);
                    lvDaftarKategori.setAdapter(adapterKategori);
                    llMemuat.setVisibility(View.GONE);
                } else {
                    llKosong.setVisibility(View.VISIBLE);
                    fragment.categoryIds = new int[1];
                    daftarCariKategori[0] = fragment.getString(R.string.not_use);
                    lvDaftarKategori.setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1, daftarCariKategori));
                }
                return false;
            }
        });
        lvDaftarKategori.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                cp.dismiss();
                // The fragment's dbHelper is replaced here, so later reads through
                // fragment.dbHelper, here or in the fragment, use this new instance.
                fragment.dbHelper = new DatabaseHelper(fragment.getActivity());
                SQLiteDatabase database = fragment.dbHelper.getReadableDatabase();
                // These defaults stand unless the lookup below finds the row, so tapping row 0
                // yields the not_use text and id 0.
                String categoryName = fragment.getString(R.string.not_use);
                fragment.selectedCategoryId = 0;
                // Position 0 is the "not used" entry, so ids are shifted by one
                if (position != 0) {
                    // The id comes from categoryIds for the list now on screen. For example, with
                    // rows ["not used", A, B] and categoryIds [3, 8], tapping position 2 reads
                    // categoryIds[1] and queries id 8.
                    Cursor qryCekKategori = database.rawQuery("SELECT id_category,name_category FROM category WHERE id_category=" + fragment.categoryIds[position - 1] + ";", null);
                    // If no row has that id, the name and id keep their defaults.
                    if (qryCekKategori.getCount() != 0) {
                        qryCekKategori.moveToFirst();
                        fragment.selectedCategoryId = qryCekKategori.getInt(0);
                        categoryName = qryCekKategori.getString(1);
                    }
                    qryCekKategori.close();
                }
                categoryView.setText(categoryName);
                cp.dismiss();
            }
        });

        // The back button only closes the dialog, and categoryView and selectedCategoryId keep their
        // earlier values.
        btnKembali.setOnClickListener(new CategoryPickerDismissListener(cp));

        // The listeners are attached before show, so the first keystroke or tap is already
        // handled.
        cp.show();
    }

    public CategoryPickerClickListener(ReceivableFragment fragment, TextView categoryView) {
        this.fragment = fragment;
        this.categoryView = categoryView;
    }
}
