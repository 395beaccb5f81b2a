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

import database.DatabaseHelper;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.ReceivableActivity;

/**
 * Opens a searchable category list for the receivable screen; the chosen name goes to categoryView
 * and its id to the activity's categoryId, where 0 means no category.
 */
public final class ReceivableCategoryPicker implements View.OnClickListener {
    public final ReceivableActivity activity;
    public final TextView categoryView;

    public ReceivableCategoryPicker(ReceivableActivity activity, TextView categoryView) {
        this.activity = activity;
        this.categoryView = categoryView;
    }

    @Override
    public final void onClick(View anchor) {
        ReceivableActivity ctx = this.activity;
        Dialog dialog = new Dialog(ctx);
        // The view returned for R.id.tv_empty is used as the empty-state label, so it is cast to
        // TextView here.
        TextView emptyView = (TextView) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_person, R.id.tv_empty);

        Button closeBtn = dialog.findViewById(R.id.btn_kembali_lpmitra);
        LinearLayout emptyLayout = dialog.findViewById(R.id.ll_kosong);
        LinearLayout progressLayout = dialog.findViewById(R.id.ll_progress);
        ListView listView = dialog.findViewById(R.id.lv_lpmitra);
        SearchView searchView = dialog.findViewById(R.id.sv_lpmitra);
        TextView titleText = dialog.findViewById(R.id.tv_nama_lpmitra);

        progressLayout.setVisibility(View.GONE);
        titleText.setText(ctx.getString(R.string.select_category));
        emptyView.setText(ctx.getString(R.string.empty_category));
        searchView.setQueryHint(ctx.getString(R.string.category_name));

        // Load categories
        Cursor cursor;
        // One slot longer than the row count because slot 0 holds the "not use" entry; for
        // example, 3 categories give 4 names.
        String[] categoryNames = new String[(cursor = ctx.db.getReadableDatabase().rawQuery(
            "SELECT id_category,name_category FROM category;", null)).getCount() + 1];

        if (cursor.getCount() != 0) {
            // categoryIds is indexed by cursor row, not list position, so list position p maps to
            // categoryIds[p - 1].
            ctx.categoryIds = new int[cursor.getCount()];
            emptyLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);

            int index = 0;
            categoryNames[index] = ctx.getString(R.string.not_use);

            // Row 0 puts its id in categoryIds[0] and its name in categoryNames[1]; names always run
            // one slot ahead of ids.
            while (index < cursor.getCount()) {
                cursor.moveToPosition(index);
                ctx.categoryIds[index] = cursor.getInt(0);
                categoryNames[++index] = cursor.getString(1);
            }

            listView.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, categoryNames));
            progressLayout.setVisibility(View.GONE);
        } else {
            // With no categories categoryId is reset to 0, so the activity holds "no category" while
            // the empty layout is shown.
            emptyLayout.setVisibility(View.VISIBLE);
            ctx.categoryIds = new int[1];
            ctx.categoryId = 0;
            categoryNames[0] = ctx.getString(R.string.not_use);
        }

        // Search listener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String newText) {
                // Every keystroke re-runs the query and rebuilds both the list and categoryIds, so
                // ids match the rows now displayed.
                ReceivableActivity ctx = ReceivableCategoryPicker.this.activity;
                Cursor found;
                String[] names = new String[(found = ctx.db.getReadableDatabase().rawQuery(
                    "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;",
                    new String[]{"%" + newText + "%"})
                ).getCount() + 1];
                names[0] = ctx.getString(R.string.not_use);

                if (found.getCount() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    ctx.categoryIds = new int[found.getCount()];

                    int idx = 0;
                    while (idx < found.getCount()) {
                        found.moveToPosition(idx);
                        ctx.categoryIds[idx] = found.getInt(0);
                        names[++idx] = found.getString(1);
                    }

                    listView.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, names));
                    progressLayout.setVisibility(View.GONE);
                } else {
                    // On no match the empty layout shows and the chosen id stays as it is.
                    emptyLayout.setVisibility(View.VISIBLE);
                    ctx.categoryIds = new int[1];
                    names[0] = ctx.getString(R.string.not_use);
                    listView.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, names));
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public final boolean onQueryTextSubmit(String query) {
                // On submit the list and categoryIds are rebuilt the same way as on text change,
                // with names one slot ahead of ids.
                ReceivableActivity ctx = ReceivableCategoryPicker.this.activity;
                Cursor found;
                String[] names = new String[(found = ctx.db.getReadableDatabase().rawQuery(
                    "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;",
                    new String[]{"%" + query + "%"})
                ).getCount() + 1];
                names[0] = ctx.getString(R.string.not_use);

                if (found.getCount() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);
                    ctx.categoryIds = new int[found.getCount()];

                    int idx = 0;
                    while (idx < found.getCount()) {
                        found.moveToPosition(idx);
                        ctx.categoryIds[idx] = found.getInt(0);
                        names[++idx] = found.getString(1);
                    }

                    listView.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, names));
                    progressLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    ctx.categoryIds = new int[1];
                    names[0] = ctx.getString(R.string.not_use);
                    listView.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, names));
                }
                return false;
            }
        });

        // Item select listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Position 0 selects no category; any other position p looks up categoryIds[p - 1]
                // so the label and id come from the stored row.
                dialog.dismiss();

                ReceivableActivity ctx = ReceivableCategoryPicker.this.activity;
                // A new DatabaseHelper replaces ctx.db, so later queries from the activity use
                // this instance.
                ctx.db = new DatabaseHelper(ctx);
                SQLiteDatabase db = ctx.db.getReadableDatabase();

                String catTxt = ctx.getString(R.string.not_use);
                // Defaults are set first; if the lookup finds no row, the label reads "not use"
                // and categoryId stays 0.
                ctx.categoryId = 0;

                // Position 0 is the "not used" entry
                if (pos != 0) {
                    Cursor selected;
                    // The id is read back from the row rather than taken from categoryIds, so
                    // categoryId only holds an id that exists.
                    if ((selected = db.rawQuery(
                        "SELECT id_category,name_category FROM category WHERE id_category=" +
                        ctx.categoryIds[pos - 1] + ";", null
                    )).getCount() != 0) {
                        selected.moveToFirst();
                        ctx.categoryId = selected.getInt(0);
                        catTxt = selected.getString(1);
                    }
                    selected.close();
                }

                categoryView.setText(catTxt);
                dialog.dismiss();
            }
        });

        // Back button
        closeBtn.setOnClickListener(new DialogDismissListener(dialog));

        // Shown only after the adapter and all listeners are attached, so the first display is
        // already interactive.
        dialog.show();
    }
}
