/*
 * Opens a searchable category picker over the category table and writes the user's choice back
 * into the host fragment. The list always has a "not use" entry at position 0, followed by the
 * category names. host.categoryIds holds their ids in the same order, so list position p maps to
 * categoryIds[p - 1]. Every search rebuilds both the adapter and categoryIds from one cursor,
 * which keeps the two aligned. A tap looks the id up again and sets host.selectedCategoryId and
 * the label, or falls back to 0 and "not use".
 */
package app.ui.dialog;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.drasato.debtreceivablebalance.R;

import database.DatabaseHelper;
import app.listeners.DialogFactory;

/**
 * Opens a searchable category picker. A tap stores the chosen category id in host.selectedCategoryId
 * and its name in categoryView; position 0 always means "not use".
 */
public final class CalendarCategoryPickerClickListener implements View.OnClickListener {
    /**
     * The host is shared state: this class reads and replaces its databaseHelper, categoryIds and
     * selectedCategoryId.
     */
    public final CalendarFragment host;
    public final TextView categoryView;

    public CalendarCategoryPickerClickListener(CalendarFragment host, TextView tv) {
        this.host = host;
        this.categoryView = tv;
    }

    @Override
    public void onClick(View v) {
        // param kategori keuangan
        Dialog dcnk = new Dialog(host.getContext());
        // The view returned by the factory call is cast to TextView and used as the message in the
        // empty panel.
        TextView dcnk_tv_kosong = (TextView) DialogFactory.setupDialog(dcnk, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_person, R.id.tv_empty);
        Button dcnk_btn_close = dcnk.findViewById(R.id.btn_kembali_lpmitra);
        LinearLayout dcnk_ll_kosong = dcnk.findViewById(R.id.ll_kosong);
        LinearLayout dcnk_ll_progres = dcnk.findViewById(R.id.ll_progress);
        ListView dcnk_lv_mitra = dcnk.findViewById(R.id.lv_lpmitra);
        SearchView dcnk_sv_mitra = dcnk.findViewById(R.id.sv_lpmitra);
        TextView dcnk_tv_judul = dcnk.findViewById(R.id.tv_nama_lpmitra);

        dcnk_ll_progres.setVisibility(View.GONE);
        dcnk_tv_judul.setText(R.string.select_category);
        dcnk_tv_kosong.setText(R.string.empty_category);
        dcnk_sv_mitra.setQueryHint(host.getString(R.string.category_name));
        //ambil data category
        SQLiteDatabase db_lpmitra = host.databaseHelper.getReadableDatabase();
        // With no ORDER BY, rows come in whatever order SQLite returns. Alignment holds only
        // because one cursor fills both arrays below.
        Cursor crs_lpmitra = db_lpmitra.rawQuery("SELECT id_category,name_category FROM category;", null);
        // One slot more than the row count, because slot 0 holds the "not use" entry. List
        // position p maps to host.categoryIds[p - 1]; e.g. 3 rows give 4 items, and tapping position
        // 2 reads categoryIds[1].
        String[] mitra = new String[crs_lpmitra.getCount() + 1];

        //check ada data ato ga
        if (crs_lpmitra.getCount() != 0) {
            // categoryIds has no slot for the "not use" entry, so its length equals the row count.
            host.categoryIds = new int[crs_lpmitra.getCount()];
            dcnk_ll_kosong.setVisibility(View.GONE);
            dcnk_ll_progres.setVisibility(View.VISIBLE);
            mitra[0] = host.getString(R.string.not_use);
            // Row m goes to categoryIds[m] and to list slot m + 1, so each list entry and its id
            // come from the same row.
            for (int m = 0; m < crs_lpmitra.getCount(); m++) {
                crs_lpmitra.moveToPosition(m);
                host.categoryIds[m] = crs_lpmitra.getInt(0);
                mitra[m + 1] = crs_lpmitra.getString(1);
            }
            dcnk_lv_mitra.setAdapter(new ArrayAdapter<String>(host.getContext(), android.R.layout.simple_list_item_1, mitra));
            dcnk_ll_progres.setVisibility(View.GONE);
        } else {
            // No adapter is set in this branch, so a new dialog starts with an empty list and
            // shows only the empty panel.
            dcnk_ll_kosong.setVisibility(View.VISIBLE);
            // With no rows, categoryIds gets one unused slot and the selection resets to "not use"
            // (0).
            host.categoryIds = new int[1];
            host.selectedCategoryId = 0;
            mitra[0] = host.getString(R.string.not_use);
        }

        //menyiapkan setOnQuery untuk sv
        //klik sv
        //ketika ngetik
        dcnk_sv_mitra.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Submit and text change run the same filter; keep both in step. A % or _ typed by the
            // user still acts as a LIKE wildcard.
            @Override
            public boolean onQueryTextSubmit(String s) {
                // The typed text is bound as a parameter rather than spliced into SQL. For
                // example, "foo" becomes LIKE '%foo%', and an empty query becomes '%%', which
                // matches every non-null name.
                String query_mitra = "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;";
                Cursor cursor_mitra = host.databaseHelper.getReadableDatabase().rawQuery(query_mitra, new String[]{"%" + s + "%"});
                // One extra slot for the "not use" entry, as in the first load.
                String[] arr_mitra = new String[cursor_mitra.getCount() + 1];
                arr_mitra[0] = host.getString(R.string.not_use);

                //non aktifkan textkosong dan progress
                if (cursor_mitra.getCount() != 0) {
                    dcnk_ll_kosong.setVisibility(View.GONE);
                    dcnk_ll_progres.setVisibility(View.VISIBLE);

                    // Rebuilt together with arr_mitra, so positions in the filtered list map onto
                    // the filtered ids, not the full list.
                    host.categoryIds = new int[cursor_mitra.getCount()];
                    for (int m = 0; m < cursor_mitra.getCount(); m++) {
                        cursor_mitra.moveToPosition(m);
                        host.categoryIds[m] = cursor_mitra.getInt(0);
                        arr_mitra[m + 1] = cursor_mitra.getString(1);
                    }
                    ArrayAdapter<String> aa_mitra = new ArrayAdapter<String>(host.getContext(), android.R.layout.simple_list_item_1, arr_mitra);
                    dcnk_lv_mitra.setAdapter(aa_mitra);
                    dcnk_ll_progres.setVisibility(View.GONE);
                } else {
                    // With no match the list shows only "not use". The one-slot categoryIds is
                    // never read, because position 0 skips the lookup.
                    dcnk_ll_kosong.setVisibility(View.VISIBLE);
                    // A search with no match leaves the chosen category as it is.
                    host.categoryIds = new int[1];
                    arr_mitra[0] = host.getString(R.string.not_use);
                    dcnk_lv_mitra.setAdapter(new ArrayAdapter<>(host.getContext(), android.R.layout.simple_list_item_1, arr_mitra));
                }

                // Returning false keeps the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Runs on every keystroke, so each change queries the table again and replaces the
                // adapter.
                String query_mitra = "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;";
                Cursor cursor_mitra = host.databaseHelper.getReadableDatabase().rawQuery(query_mitra, new String[]{"%" + s + "%"});
                String[] arr_mitra = new String[cursor_mitra.getCount() + 1];
                arr_mitra[0] = host.getString(R.string.not_use);
                //non aktifkan textkosong dan progress
                if (cursor_mitra.getCount() != 0) {
                    dcnk_ll_kosong.setVisibility(View.GONE);
                    dcnk_ll_progres.setVisibility(View.VISIBLE);

                    host.categoryIds = new int[cursor_mitra.getCount()];
                    for (int m = 0; m < cursor_mitra.getCount(); m++) {
                        cursor_mitra.moveToPosition(m);
                        host.categoryIds[m] = cursor_mitra.getInt(0);
                        arr_mitra[m + 1] = cursor_mitra.getString(1);
                    }
                    ArrayAdapter<String> aa_mitra = new ArrayAdapter<String>(host.getContext(), android.R.layout.simple_list_item_1, arr_mitra);
                    dcnk_lv_mitra.setAdapter(aa_mitra);
                    dcnk_ll_progres.setVisibility(View.GONE);
                } else {
                    dcnk_ll_kosong.setVisibility(View.VISIBLE);
                    host.categoryIds = new int[1];
                    arr_mitra[0] = host.getString(R.string.not_use);
                    dcnk_lv_mitra.setAdapter(new ArrayAdapter<>(host.getContext(), android.R.layout.simple_list_item_1, arr_mitra));
                }

                return false;
            }
        });

        dcnk_lv_mitra.setOnItemClickListener((parent, view, position, id) -> {
            dcnk.dismiss();
            // Swaps in a new helper on host, and later reads on host use this one.
            host.databaseHelper = new DatabaseHelper(host.getContext());
            SQLiteDatabase dcnk_db = host.databaseHelper.getReadableDatabase();
            String categoryName = host.getString(R.string.not_use);
            // Starts from "not use"; only a found row replaces the id and name.
            host.selectedCategoryId = 0;
            // Only positions above 0 index categoryIds. For example, a filtered list of "not use"
            // and "Food" with categoryIds {7}: tapping position 1 queries id_category=7, giving
            // selectedCategoryId 7 and the label "Food".
            if (position != 0) {
                Cursor mitracurs = dcnk_db.rawQuery("SELECT " +
                        "id_category,name_category FROM category WHERE id_category=" + host.categoryIds[position - 1] + ";", null);
                // If no row matches the stored id, the selection stays 0 and "not use" is shown.
                if (mitracurs.getCount() != 0) {
                    mitracurs.moveToFirst();
                    host.selectedCategoryId = mitracurs.getInt(0);
                    categoryName = mitracurs.getString(1);
                }
                mitracurs.close();
            }
            // The label is either the name of the found row or the not_use string. It stays in
            // step with selectedCategoryId.
            categoryView.setText(categoryName);
            dcnk.dismiss();
        });
        // Close only dismisses; categoryView keeps its current text.
        dcnk_btn_close.setOnClickListener(new DismissDialogClickListener(dcnk));

        dcnk.show();

    }
}
