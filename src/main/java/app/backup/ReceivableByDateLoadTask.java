/*
 * Loads receivables for the date picked in CalendarFragment into a RecyclerView in the same four
 * steps as the debt task: onPreExecute binds a ReceivableAdapter to items and captures the date,
 * doInBackground turns each matching row into a Receivable and publishes it, onProgressUpdate
 * appends it on the UI thread, and onPostExecute rebinds and chooses between the empty view and
 * the list. CalendarFragment.instance must be set before execute. The helper is opened and the
 * database closed inside doInBackground, so it is open only while the task reads.
 */
package app.backup;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.debt.ui.ReceivableAdapter;

import app.ui.dialog.CalendarFragment;

import database.DatabaseHelper;

import model.Receivable;

import java.util.ArrayList;

/**
 * Loads receivables whose date_receivable contains the date picked in CalendarFragment. The
 * earliest time_receivable comes first.
 */
public final class ReceivableByDateLoadTask extends AsyncTask<Void, Receivable, Void> {

    public ReceivableAdapter adapter;
    public final LinearLayout emptyView;
    public String dateKeyword;
    public final Context context;
    public final LinearLayout progressView;
    public final RecyclerView recyclerView;
    /**
     * Shared by both ReceivableAdapters built here; only onProgressUpdate adds to it, and
     * onPostExecute reads its size.
     */
    public ArrayList<Receivable> items;

    public ReceivableByDateLoadTask(RecyclerView recyclerView, LinearLayout progressView, Context context, LinearLayout emptyView) {
        this.items = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.context = context;
        this.emptyView = emptyView;
    }

    @Override
    public final void onPreExecute() {

        // Bound before the query starts, so rows show up as they are published rather than all at
        // once.
        this.adapter = new ReceivableAdapter(this.context, this.items);
        this.recyclerView.setAdapter(this.adapter);

        this.progressView.setVisibility(LinearLayout.VISIBLE);
        this.emptyView.setVisibility(LinearLayout.GONE);
        // This is read on the UI thread, so the background query uses the date as it was when the
        // task started.
        dateKeyword = CalendarFragment.instance.selectedDate;
    }

    /**
     * publishProgress is always called with one item, so result[0] is the only element.
     */
    @Override
    public final void onProgressUpdate(Receivable[] result) {

        items.add(result[0]);
        adapter.notifyDataSetChanged();
    }


    @Override
    public final Void doInBackground(Void[] voids) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();

        // With no ASC or DESC, rows come in ascending time order, the reverse of the debt list.
        String query = "SELECT * FROM receivable WHERE date_receivable LIKE '%" + dateKeyword + "%' ORDER BY time_receivable;";

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        if (cursor.getCount() != 0) {
            // Only reached when at least one row matched; with none, the list stays as the
            // constructor made it, empty.
            items.clear();
            while (cursor.moveToNext()) {

                // SELECT * puts columns in table order, so columns 0 to 6 must match these
                // arguments.
                Receivable item = new Receivable(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4),
                        cursor.getInt(5),
                        cursor.getString(6)
                );

                // Sends one Receivable at a time, which is why onProgressUpdate reads only
                // result[0].
                publishProgress(item);
            }
        }
        cursor.close();
        sqLiteDatabase.close();
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {

        adapter.notifyDataSetChanged();
        // The final adapter wraps the same filled list, so the RecyclerView shows every row that
        // was published.
        adapter = new ReceivableAdapter(context, items);
        recyclerView.setAdapter(adapter);

        // The empty view shows only when no row matched. The progress view is hidden either way.
        if (items.size() == 0) {
            emptyView.setVisibility(LinearLayout.VISIBLE);
        } else {
            emptyView.setVisibility(LinearLayout.GONE);
        }
        progressView.setVisibility(LinearLayout.GONE);
    }
}
