package app.ui.dialog;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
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
 * id to fragment.loadedCount, where 0 means none.
 */
public final class CategoryPickerClickListener
        implements View.OnClickListener {

    public final ReceivableFragment fragment;
    public final TextView categoryView;

    @Override
    public void onClick(View v) {
        final Dialog cp = new Dialog(fragment.getActivity());
        TextView txtCategoryNotFound =
                (TextView) DialogFactory.setupDialog(cp,
                        1,
                        R.layout.layout_pilih_person, R.id.tv_empty);
        Button btnKembali = (Button) cp.findViewById(R.id.btn_kembali_lpmitra);
        final LinearLayout llKosong = (LinearLayout) cp.findViewById(R.id.ll_kosong);
        final LinearLayout llMemuat = (LinearLayout) cp.findViewById(R.id.ll_progress);
        final ListView lvDaftarMitra = (ListView) cp.findViewById(R.id.lv_lpmitra);
        final SearchView svDaftarMitra = (SearchView) cp.findViewById(R.id.sv_lpmitra);
        TextView txtNamaActivity = (TextView) cp.findViewById(R.id.tv_nama_lpmitra);

        // The person picker layout is reused, so its title, empty text and search hint are
        // replaced with category texts.
        llMemuat.setVisibility(View.GONE);
        txtNamaActivity.setText(fragment.getString(R.string.select_category));
        txtCategoryNotFound.setText(fragment.getString(R.string.empty_category));
        svDaftarMitra.setQueryHint(fragment.getString(R.string.category_name));
        SQLiteDatabase dmb = fragment.dbHelper.getReadableDatabase();
        Cursor qCek = dmb.rawQuery("SELECT id_category,name_category FROM category;", null);
        // Entry 0 is the "not used" choice, the categories follow it
        String[] daftarModal = new String[qCek.getCount() + 1];
        // List row n maps to itemIds[n - 1]. For example, categories with ids 3 and 8 give the
        // rows ["not used", name 3, name 8] and itemIds [3, 8].
        if (qCek.getCount() != 0) {
            fragment.itemIds = new int[qCek.getCount()];
            llKosong.setVisibility(View.GONE);
            llMemuat.setVisibility(View.VISIBLE);
            daftarModal[0] = fragment.getString(R.string.not_use);
            for (int am = 0; am < qCek.getCount(); am++) {
                qCek.moveToPosition(am);
                fragment.itemIds[am] = qCek.getInt(0);
                daftarModal[am + 1] = qCek.getString(1);
            }
            ListAdapter adapterMitra = new ArrayAdapter<String>(fragment.getActivity(),
                    android.R.layout.simple_list_item_1, daftarModal);
            lvDaftarMitra.setAdapter(adapterMitra);
            llMemuat.setVisibility(View.GONE);
        } else {
            // With no categories, no adapter is set, so not even the "not used" row is listed.
            llKosong.setVisibility(View.VISIBLE);
            fragment.itemIds = new int[1];
            fragment.loadedCount = 0;
            daftarModal[0] = fragment.getString(R.string.not_use);
        }

        // Submit and every text change run the same search. The text is a bound argument wrapped
        // in %, so it matches anywhere in the name, and empty text matches every category.
        svDaftarMitra.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String qs) {
                Cursor qryCariMitra = fragment.dbHelper.getReadableDatabase().rawQuery(
                        "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;",
                        new String[]{"%" + qs + "%"});
                String[] daftarCariMitra = new String[qryCariMitra.getCount() + 1];
                daftarCariMitra[0] = fragment.getString(R.string.not_use);
                if (qryCariMitra.getCount() != 0) {
                    llKosong.setVisibility(View.GONE);
                    llMemuat.setVisibility(View.VISIBLE);
                    // Each search replaces itemIds, so row positions refer to the last result set.
                    fragment.itemIds = new int[qryCariMitra.getCount()];
                    for (int an = 0; an < qryCariMitra.getCount(); an++) {
                        qryCariMitra.moveToPosition(an);
                        fragment.itemIds[an] = qryCariMitra.getInt(0);
                        daftarCariMitra[an + 1] = qryCariMitra.getString(1);
                    }
                    ListAdapter adapterMitra = new ArrayAdapter<String>(fragment.getActivity(),
                            android.R.layout.simple_list_item_1, daftarCariMitra);
                    lvDaftarMitra.setAdapter(adapterMitra);
                    llMemuat.setVisibility(View.GONE);
                } else {
                    llKosong.setVisibility(View.VISIBLE);
                    fragment.itemIds = new int[1];
                    daftarCariMitra[0] = fragment.getString(R.string.not_use);
                    lvDaftarMitra.setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1, daftarCariMitra));
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String qs) {
                Cursor qryCariMitra = fragment.dbHelper.getReadableDatabase().rawQuery(
                        "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;",
                        new String[]{"%" + qs + "%"});
                String[] daftarCariMitra = new String[qryCariMitra.getCount() + 1];
                daftarCariMitra[0] = fragment.getString(R.string.not_use);
                if (qryCariMitra.getCount() != 0) {
                    llKosong.setVisibility(View.GONE);
                    llMemuat.setVisibility(View.VISIBLE);
                    fragment.itemIds = new int[qryCariMitra.getCount()];
                    for (int an = 0; an < qryCariMitra.getCount(); an++) {
                        qryCariMitra.moveToPosition(an);
                        fragment.itemIds[an] = qryCariMitra.getInt(0);
                        daftarCariMitra[an + 1] = qryCariMitra.getString(1);
                    }
                    ListAdapter adapterMitra = new ArrayAdapter<String>(fragment.getActivity(),
                            android.R.layout.simple_list_item_1, daftarCariMitra);
                    lvDaftarMitra.setAdapter(adapterMitra);
                    llMemuat.setVisibility(View.GONE);
                } else {
                    llKosong.setVisibility(View.VISIBLE);
                    fragment.itemIds = new int[1];
                    daftarCariMitra[0] = fragment.getString(R.string.not_use);
                    lvDaftarMitra.setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1, daftarCariMitra));
                }
                return false;
            }
        });
        lvDaftarMitra.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int ap, long id) {
                cp.dismiss();
                fragment.dbHelper = new DatabaseHelper(fragment.getActivity());
                SQLiteDatabase dmbs = fragment.dbHelper.getReadableDatabase();
                String mitraName = fragment.getString(R.string.not_use);
                // Reset first, so that "not used", or an id that is no longer found, leaves 0.
                fragment.loadedCount = 0;
                // Position 0 is the "not used" entry, so ids are shifted by one
                if (ap != 0) {
                    // The id is read back from the table, so a category removed since the list was
                    // built leaves the "not used" name and id 0.
                    Cursor qryCekMitra = dmbs.rawQuery("SELECT id_category,name_category FROM category WHERE id_category=" + fragment.itemIds[ap - 1] + ";", null);
                    if (qryCekMitra.getCount() != 0) {
                        qryCekMitra.moveToFirst();
                        fragment.loadedCount = qryCekMitra.getInt(0);
                        mitraName = qryCekMitra.getString(1);
                    }
                    qryCekMitra.close();
                }
                categoryView.setText(mitraName);
                cp.dismiss();
            }
        });

        // The back button only closes the dialog, and categoryView and loadedCount keep their
        // earlier values.
        btnKembali.setOnClickListener(new CategoryPickerDismissListener(cp));

        cp.show();
    }

    public CategoryPickerClickListener(ReceivableFragment fragment, TextView categoryView) {
        this.fragment = fragment;
        this.categoryView = categoryView;
    }
}
