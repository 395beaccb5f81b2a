/*
 * Runs a date-filtered query on the debt table off the UI thread and streams each row into a
 * RecyclerView as it is read. onPreExecute binds an adapter to the items list and records the
 * date, doInBackground turns cursor rows into Debt objects and passes each through
 * publishProgress, onProgressUpdate appends them on the UI thread, and onPostExecute rebinds the
 * list and picks between the empty view and the results. CalendarFragment.instance must already
 * exist with a selected date when the task is executed.
 */
package app.backup;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.debt.ui.DebtListAdapter;

import app.ui.dialog.CalendarFragment;

import database.DatabaseHelper;

import model.Debt;

import java.util.ArrayList;

/**
 * Loads debts whose date_debt contains the date picked in CalendarFragment and adds them to the
 * list one row at a time. Every field is set on the UI thread before doInBackground runs.
 */
public final class DebtByDateLoadTask extends AsyncTask<Void, Debt, Void> {

    public DebtListAdapter adapter;
    public final LinearLayout emptyView;
    public String dateKeyword;
    public final Context context;
    public final LinearLayout progressView;
    /**
     * Handed to every DebtListAdapter this task builds; onProgressUpdate adds to it and
     * onPostExecute decides on the empty view from its size.
     */
    public ArrayList<Debt> items;
    public final RecyclerView recyclerView;

    public DebtByDateLoadTask(RecyclerView recyclerView, LinearLayout progressView, Context context, LinearLayout emptyView) {
        this.items = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.context = context;
        this.emptyView = emptyView;
    }


    @Override
    public final void onPreExecute() {

        // Attached before any row arrives, so the screen starts from the empty list and fills as
        // rows are published.
        this.adapter = new DebtListAdapter(this.context, this.items);
        this.recyclerView.setAdapter(this.adapter);

        this.progressView.setVisibility(LinearLayout.VISIBLE);
        this.emptyView.setVisibility(LinearLayout.GONE);
        // This is read on the UI thread, so the background query uses the date as it was when the
        // task started.
        dateKeyword = CalendarFragment.instance.selectedDate;
    }


    /**
     * publishProgress is always called with a single item, so result[0] is the only element.
     */
    @Override
    public final void onProgressUpdate(Debt[] result) {

        items.add(result[0]);
        adapter.notifyDataSetChanged();
    }


    @Override
    public final Void doInBackground(Void[] voids) {
        try {
            DatabaseHelper helper = new DatabaseHelper(context);
            SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();

            // Wildcards on both sides match dateKeyword anywhere in date_debt. The newest time_debt
            // comes first.
            String query = "SELECT * FROM debt WHERE date_debt LIKE '%" + dateKeyword + "%' ORDER BY time_debt DESC;";

            Cursor cursor = sqLiteDatabase.rawQuery(query, null);

            if (cursor.getCount() != 0) {
                // A fresh task starts with an empty list, so when nothing matches items stays
                // empty and onPostExecute shows the empty view.
                items.clear();
                while (cursor.moveToNext()) {

                    // SELECT * returns columns in table order, so these arguments must follow
                    // columns 0 to 6 in that order.
                    Debt item = new Debt(
                            cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            cursor.getInt(3),
                            cursor.getInt(4),
                            cursor.getInt(5),
                            cursor.getString(6)
                    );

                    // Each row goes to the UI thread as soon as it is built, so rows appear one by
                    // one instead of after the whole cursor has been read.
                    publishProgress(item);
                }
            }
            cursor.close();
            sqLiteDatabase.close();
        } catch (Exception e) {
            // A failure is only logged. onPostExecute still runs and shows whatever rows arrived,
            // or the empty view.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {

        adapter.notifyDataSetChanged();
        // A new adapter over the same list is attached once all rows are in, so the RecyclerView
        // redraws from the final contents.
        adapter = new DebtListAdapter(context, items);
        recyclerView.setAdapter(adapter);

        // The empty view appears only when no row was found. The progress view is hidden in both
        // cases.
        if (items.size() == 0) {
            emptyView.setVisibility(LinearLayout.VISIBLE);
        } else {
            emptyView.setVisibility(LinearLayout.GONE);
        }
        progressView.setVisibility(LinearLayout.GONE);
    }
}
