/*
 * Shows a searchable category picker for the see-all screen and records the choice on
 * SeeAllActivity. On open it loads every category, keeping ids in the activity's categoryIds and
 * names in a list whose position 0 is a "not use" entry; each search rebuilds both from a LIKE
 * query. Tapping an item looks the category up again by id, stores it in categoryId (0 for none)
 * and shows its name in categoryView. The loader, the search handlers and the click handler all
 * share categoryIds, which must match the rows currently listed.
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

import database.DatabaseHelper;
import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.SeeAllActivity;

public final class SeeAllCategoryPicker implements View.OnClickListener {
    /**
     * Supplies the database helper, the categoryIds array and the categoryId result, and the
     * picker writes all three.
     */
    public final SeeAllActivity activity;
    /**
     * Label outside the dialog that receives the picked category's name, or the "not use" text.
     */
    public final TextView categoryView;

    public SeeAllCategoryPicker(SeeAllActivity activity, TextView categoryView) {
        this.activity = activity;
        this.categoryView = categoryView;
    }

    /**
     * Each click inflates a new dialog, so search text and list contents start fresh. categoryId
     * keeps its value until an item is tapped or the table turns out to be empty.
     */
    @Override
    public final void onClick(View anchor) {
        SeeAllActivity ctx = this.activity;

        Dialog dialog = new Dialog(ctx);
        // The view returned by DialogFactory is cast to TextView and used as the empty-state
        // label.
        TextView labelEmpty = (TextView) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_person, R.id.tv_empty);

        Button closeBtn = dialog.findViewById(R.id.btn_kembali_lpmitra);
        LinearLayout emptyLayout = dialog.findViewById(R.id.ll_kosong);
        LinearLayout progressLayout = dialog.findViewById(R.id.ll_progress);
        ListView listView = dialog.findViewById(R.id.lv_lpmitra);
        SearchView searchView = dialog.findViewById(R.id.sv_lpmitra);
        TextView titleText = dialog.findViewById(R.id.tv_nama_lpmitra);

        // Progress stays hidden except briefly while a result list is being built.
        progressLayout.setVisibility(View.GONE);
        titleText.setText(ctx.getString(R.string.select_category));
        labelEmpty.setText(ctx.getString(R.string.empty_category));
        searchView.setQueryHint(ctx.getString(R.string.category_name));

        // Relies on ctx.db already holding a helper when the dialog opens.
        Cursor cursor = ctx.db.getReadableDatabase().rawQuery(
                "SELECT id_category,name_category FROM category;", null
        );

        // One extra slot holds the "not use" entry: 3 categories give a 4-entry list at positions
        // 0 to 3.
        String[] categoryNames = new String[cursor.getCount() + 1];

        if (cursor.getCount() != 0) {
            // categoryIds follows cursor rows, so list position p corresponds to categoryIds[p -
            // 1].
            ctx.categoryIds = new int[cursor.getCount()];
            emptyLayout.setVisibility(View.GONE);
            progressLayout.setVisibility(View.VISIBLE);

            int index = 0;
            categoryNames[index] = ctx.getString(R.string.not_use);

            // The index is incremented between the two writes: row 0's id lands in categoryIds[0]
            // and its name in categoryNames[1].
            while (index < cursor.getCount()) {
                cursor.moveToPosition(index);
                ctx.categoryIds[index] = cursor.getInt(0);
                index++;
                categoryNames[index] = cursor.getString(1);
            }

            listView.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, categoryNames));
            progressLayout.setVisibility(View.GONE);

        } else {
            // With no rows, the list gets no adapter and stays blank behind the empty layout, and
            // categoryId is reset to 0.
            emptyLayout.setVisibility(View.VISIBLE);
            ctx.categoryIds = new int[1];
            ctx.categoryId = 0;
            categoryNames[0] = ctx.getString(R.string.not_use);
        }

        // Search listener
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String query) {
                // The typed text is a bound argument wrapped in %...%, so it matches anywhere in
                // the name, and any % or _ in it acts as a LIKE wildcard. An empty query matches
                // every category.
                Cursor search = ctx.db.getReadableDatabase().rawQuery(
                        "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;",
                        new String[]{"%" + query + "%"}
                );

                String[] cats = new String[search.getCount() + 1];
                cats[0] = ctx.getString(R.string.not_use);

                if (search.getCount() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);

                    // categoryIds is replaced by an array sized to this result, keeping position p
                    // tied to categoryIds[p - 1] for the rows now shown.
                    ctx.categoryIds = new int[search.getCount()];
                    int idx = 0;

                    while (idx < search.getCount()) {
                        search.moveToPosition(idx);
                        ctx.categoryIds[idx] = search.getInt(0);
                        idx++;
                        cats[idx] = search.getString(1);
                    }

                    listView.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, cats));
                    progressLayout.setVisibility(View.GONE);

                } else {
                    // When nothing matches, the empty layout shows and categoryId stays as chosen.
                    emptyLayout.setVisibility(View.VISIBLE);
                    ctx.categoryIds = new int[1];
                    cats[0] = ctx.getString(R.string.not_use);
                    // Only the "not use" entry is listed, so position 0 is the only item that can
                    // be tapped.
                    listView.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, cats));
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public final boolean onQueryTextSubmit(String query) {
                // Submitting runs the same query and rebuild as typing, so the list after pressing
                // search matches the list while typing.
                Cursor search = ctx.db.getReadableDatabase().rawQuery(
                        "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;",
                        new String[]{"%" + query + "%"}
                );

                String[] cats = new String[search.getCount() + 1];
                cats[0] = ctx.getString(R.string.not_use);

                if (search.getCount() != 0) {
                    emptyLayout.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.VISIBLE);

                    ctx.categoryIds = new int[search.getCount()];
                    int idx = 0;

                    while (idx < search.getCount()) {
                        search.moveToPosition(idx);
                        ctx.categoryIds[idx] = search.getInt(0);
                        idx++;
                        cats[idx] = search.getString(1);
                    }

                    listView.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, cats));
                    progressLayout.setVisibility(View.GONE);

                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    ctx.categoryIds = new int[1];
                    cats[0] = ctx.getString(R.string.not_use);
                    listView.setAdapter(new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, cats));
                }
                return false;
            }
        });

        // Item select listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Position 0 clears the choice, and any other position p looks up categoryIds[p - 1];
            // for example, tapping the second name (p = 2) reads categoryIds[1].
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();

                // A new helper replaces ctx.db, and later reads through ctx.db, including the next
                // opening of this picker, use it.
                ctx.db = new DatabaseHelper(ctx);
                SQLiteDatabase db = ctx.db.getReadableDatabase();

                String resultText = ctx.getString(R.string.not_use);
                // Defaults come first: if the id lookup finds no row, categoryId stays 0 and the
                // label reads "not use".
                ctx.categoryId = 0;

                // Position 0 is the "not used" entry
                if (position != 0) {
                    // categoryId is taken from the returned row rather than straight from
                    // categoryIds, so it is set only when that id still exists in the table.
                    Cursor result = db.rawQuery(
                            "SELECT id_category,name_category FROM category WHERE id_category=" +
                                    ctx.categoryIds[position - 1] + ";",
                            null
                    );

                    if (result.getCount() != 0) {
                        result.moveToFirst();
                        ctx.categoryId = result.getInt(0);
                        resultText = result.getString(1);
                    }

                    result.close();
                }

                // The label is set after the lookup, so it always agrees with categoryId.
                categoryView.setText(resultText);
                dialog.dismiss();
            }
        });

        // back button
        closeBtn.setOnClickListener(new SeeAllDialogDismissListener(dialog));

        dialog.show();
    }
}
