/*
 * Loads category rows off the main thread, streams them into a RecyclerView, then shows either the
 * empty placeholder or a count. On the main thread, onPreExecute copies the search flag, keyword
 * and sort order from the running CategoryActivity instance. doInBackground queries the category
 * table and publishes one Category per row, and onProgressUpdate appends each row to the shared
 * list on the main thread. onPostExecute binds a fresh adapter over the finished list and writes
 * its size to the activity's counter.
 */
package app.backup;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import database.DatabaseHelper;
import app.debt.ui.CategoryListAdapter;
import model.Category;

import com.drasato.debtreceivablebalance.CategoryActivity;
import com.drasato.debtreceivablebalance.R;

import java.util.ArrayList;

public final class CategoryLoadTask extends AsyncTask<Void, Category, Void> {

    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout loadingLayout;
    public ArrayList<Category> categories = new ArrayList<>();
    public final Context context;
    public CategoryListAdapter adapter;
    public boolean filterByNote;
    public String keyword;
    public String sortOrder;


    public CategoryLoadTask(RecyclerView recyclerView, LinearLayout loadingLayout, Context context, LinearLayout emptyLayout) {
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.context = context;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public final void onPreExecute() {
        // An adapter over the starting list is set first, so the RecyclerView has an adapter while
        // loading and shows each row as it arrives.
        adapter = new CategoryListAdapter(context, categories);
        recyclerView.setAdapter(adapter);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // Reading these on the main thread before the background step starts means later changes
        // in the activity do not affect a load that is already running.
        filterByNote = CategoryActivity.instance.issearched;
        keyword = CategoryActivity.instance.searchKey;
        sortOrder = CategoryActivity.instance.categorySortOrder;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase db = helper.getReadableDatabase();
        String query;
        String[] args = null;
        if (filterByNote) {
            query = "SELECT * FROM category WHERE note_category LIKE ? ORDER BY ";
            // The keyword is bound as a parameter wrapped in %, so "rent" matches any note that
            // contains rent.
            args = new String[]{"%" + keyword + "%"};
        } else {
            query = "SELECT * FROM category ORDER BY ";
        }
        // sortOrder is appended as raw SQL, so it must be a valid ORDER BY expression, such as a
        // column name with an optional direction.
        query = query + sortOrder + ";";
        Cursor result = db.rawQuery(query, args);
        // With no rows the list is left as it started; otherwise columns 0, 1 and 2 are read as
        // id, name and note.
        if (result.getCount() != 0) {
            categories.clear();
            int id_category;
            String name_category, note_category;
            while (result.moveToNext()) {
                id_category = result.getInt(0);
                name_category = result.getString(1);
                note_category = result.getString(2);
                Category category = new Category(id_category, name_category, note_category);
                // publishProgress hands each row to onProgressUpdate on the main thread, which
                // does the adding.
                publishProgress(category);
            }
        }
        result.close();
        db.close();
        return null;
    }

    @Override
    public final void onProgressUpdate(Category... values) {
        categories.add(values[0]);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        adapter.notifyDataSetChanged();
        adapter = new CategoryListAdapter(context, categories);
        recyclerView.setAdapter(adapter);
        if (categories.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        loadingLayout.setVisibility(View.GONE);
        int qty = categories.size();
        // The counter reads as the quantity string, " : " and the size, so three categories end in
        // " : 3".
        CategoryActivity.instance.tv_count.setText(context.getString(R.string.quantity) + " : " + qty);
    }
}
