/*
 * Builds a category chooser for DebtActivity: it loads every category row into a list, lets a
 * search box narrow the rows with a LIKE query, and on a pick looks the chosen id up again and
 * writes the result to the form. State is shared through the activity: each load or search
 * rewrites categoryIds, and the click handler reads it shifted by one. The dialog views are found
 * once per click and captured by the inner listeners, so each open gets its own set.
 */
package app.listeners;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.drasato.debtreceivablebalance.DebtActivity;
import com.drasato.debtreceivablebalance.R;

import database.DatabaseHelper;

/**
 * Opens a dialog listing categories behind a leading "not used" entry. A pick writes the category
 * name to categoryView and its id to activity.categoryId, where 0 means no category.
 */
public final class DebtCategoryPicker implements View.OnClickListener {
    public final DebtActivity activity;
    public final TextView categoryView;

    public DebtCategoryPicker(DebtActivity activity, TextView categoryView) {
        this.activity = activity;
        this.categoryView = categoryView;
    }

    @Override
    public final void onClick(View v) {
        // A fresh dialog, with new views and listeners, is built on every click.
        Dialog dialog = new Dialog(activity);
        // The returned view is used as a TextView for the empty-list message set below.
        TextView tv_empty = (TextView) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_person, R.id.tv_empty);
        Button btn_kembali_lpmitra = dialog.findViewById(R.id.btn_kembali_lpmitra);
        LinearLayout ll_kosong = dialog.findViewById(R.id.ll_kosong);
        final LinearLayout ll_progress = dialog.findViewById(R.id.ll_progress);
        ListView lv_lpmitra = dialog.findViewById(R.id.lv_lpmitra);
        SearchView sv_lpmitra = dialog.findViewById(R.id.sv_lpmitra);
        TextView tv_nama_lpmitra = dialog.findViewById(R.id.tv_nama_lpmitra);

        // The progress layout starts hidden and is shown only while an adapter is being filled.
        ll_progress.setVisibility(View.GONE);
        tv_nama_lpmitra.setText(R.string.select_category);
        tv_empty.setText(activity.getString(R.string.empty_category));
        sv_lpmitra.setQueryHint(activity.getString(R.string.category_name));
        // Every category, unfiltered; with no ORDER BY, rows come in whatever order SQLite
        // returns.
        Cursor rs = activity.db.getReadableDatabase().rawQuery("SELECT id_category,name_category FROM category;", null);
        // One slot longer than the row count because index 0 holds the "not used" entry. For
        // example, 3 rows give 4 list entries and 3 categoryIds, and list position i maps to categoryIds[i
        // - 1].
        String[] categoryNames = new String[rs.getCount() + 1];
        if (rs.getCount() != 0) {
            // A new array per load, so ids from an earlier search never stay behind.
            activity.categoryIds = new int[rs.getCount()];
            ll_kosong.setVisibility(View.GONE);
            ll_progress.setVisibility(View.VISIBLE);
            categoryNames[0] = activity.getString(R.string.not_use);
            // Row i fills categoryIds[i] and name slot i + 1, keeping the one-slot shift.
            for (int i = 0; i < rs.getCount(); i++) {
                rs.moveToPosition(i);
                activity.categoryIds[i] = rs.getInt(0);
                categoryNames[i + 1] = rs.getString(1);
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, categoryNames);
            lv_lpmitra.setAdapter(adapter);
            ll_progress.setVisibility(View.GONE);
        } else {
            // With no rows, ll_kosong shows the empty state, categoryIds gets one unused slot,
            // categoryId is reset to 0, and the list gets no adapter here.
            ll_kosong.setVisibility(View.VISIBLE);
            activity.categoryIds = new int[1];
            activity.categoryId = 0;
            categoryNames[0] = activity.getString(R.string.not_use);
        }

        // Submitting and each text change run the same filtered query and rebuild the list, so the
        // list follows every keystroke.
        sv_lpmitra.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextSubmit(String s) {

                // The search text is bound as a parameter instead of being pasted into the SQL
                Cursor rs = DatabaseHelpers.queryCursor(
                        "SELECT id_category,name_category FROM category WHERE name_category LIKE '%' || ",
                        "?",
                        " || '%';",
                        activity.db.getReadableDatabase(),
                        new String[]{String.valueOf(s)});
                // Index 0 is always "not used", so matches start at index 1, matching the
                // categoryIds[i - 1] lookup on click.
                String[] items = new String[rs.getCount() + 1];
                items[0] = activity.getString(R.string.not_use);
                if (rs.getCount() != 0) {
                    ll_kosong.setVisibility(View.GONE);
                    ll_progress.setVisibility(View.VISIBLE);
                    // categoryIds is replaced by just the matching ids, keeping positions aligned
                    // with the filtered list rather than the full one.
                    activity.categoryIds = new int[rs.getCount()];
                    for (int i = 0; i < rs.getCount(); i++) {
                        rs.moveToPosition(i);
                        activity.categoryIds[i] = rs.getInt(0);
                        items[i + 1] = rs.getString(1);
                    }
                    ArrayAdapter<String> adapter_search = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
                    lv_lpmitra.setAdapter(adapter_search);
                    ll_progress.setVisibility(View.GONE);
                } else {
                    // No match leaves a list holding only the "not used" entry, so a click there
                    // can only clear the category.
                    ll_kosong.setVisibility(View.VISIBLE);
                    activity.categoryIds = new int[1];
                    items[0] = activity.getString(R.string.not_use);
                    lv_lpmitra.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
                }
                // Returning false lets the SearchView carry out its default submit handling.
                return false;
            }

            @Override
            public final boolean onQueryTextChange(String s) {
                Cursor rs = DatabaseHelpers.queryCursor(
                        "SELECT id_category,name_category FROM category WHERE name_category LIKE '%' || ",
                        "?",
                        " || '%';",
                        activity.db.getReadableDatabase(),
                        new String[]{String.valueOf(s)});
                String[] items = new String[rs.getCount() + 1];
                items[0] = activity.getString(R.string.not_use);
                if (rs.getCount() != 0) {
                    ll_kosong.setVisibility(View.GONE);
                    ll_progress.setVisibility(View.VISIBLE);
                    activity.categoryIds = new int[rs.getCount()];
                    for (int i = 0; i < rs.getCount(); i++) {
                        rs.moveToPosition(i);
                        activity.categoryIds[i] = rs.getInt(0);
                        items[i + 1] = rs.getString(1);
                    }
                    ArrayAdapter<String> adapter_search = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
                    lv_lpmitra.setAdapter(adapter_search);
                    ll_progress.setVisibility(View.GONE);
                } else {
                    ll_kosong.setVisibility(View.VISIBLE);
                    activity.categoryIds = new int[1];
                    items[0] = activity.getString(R.string.not_use);
                    lv_lpmitra.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
                }
                // False tells the SearchView it may show any configured suggestions.
                return false;
            }
        });

        // The dialog closes first, then the chosen row is resolved. activity.db is
        // replaced by a new DatabaseHelper for the lookup.
        lv_lpmitra.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> p, View v, int i, long l) {
                dialog.dismiss();
                activity.db = new DatabaseHelper(activity);
                SQLiteDatabase db = activity.db.getReadableDatabase();
                // These defaults stand when entry 0 is picked or the id no longer matches a row:
                // the "not used" label with id 0.
                String hasil = activity.getString(R.string.not_use);
                activity.categoryId = 0;

                if (i != 0) {
                    // Position i maps to categoryIds[i - 1]; for example, after a search returning
                    // ids 7 and 9, picking position 2 queries id 9.
                    Cursor cs = db.rawQuery("SELECT id_category,name_category FROM category WHERE id_category=" + activity.categoryIds[i - 1] + ";", null);
                    if (cs.getCount() != 0) {
                        cs.moveToFirst();
                        activity.categoryId = cs.getInt(0);
                        hasil = cs.getString(1);
                    }
                    cs.close();
                }

                // The label is written only on a pick, which is why backing out keeps the earlier
                // choice.
                categoryView.setText(hasil);
                dialog.dismiss();
            }
        });

        // Back only dismisses; categoryView and categoryId keep their previous values.
        btn_kembali_lpmitra.setOnClickListener(new DismissClickListener(dialog));
        // Listeners are all attached before the dialog is shown.
        dialog.show();
    }
}
