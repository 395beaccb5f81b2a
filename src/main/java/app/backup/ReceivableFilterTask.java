/*
 * Loads receivable rows that match the filters chosen on ReceivableFragment and shows them with
 * their count and summed amount. onPreExecute runs on the UI thread. It binds a fresh adapter over
 * the shared items list, shows the progress view and copies these values from
 * ReceivableFragment.instance: the period, search flag, note text, date, sort clause and the
 * category and person id lists. doInBackground picks one prebuilt SQL string from those values,
 * appends the sort clause and publishes each row, which onProgressUpdate adds to items.
 * onPostExecute rebinds the list, toggles the empty view and writes the quantity and total back to
 * the fragment, so the fragment's fields must be set before execute.
 */
package app.backup;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.debt.ui.ReceivableAdapter;

import app.ui.dialog.ReceivableFragment;

import database.DatabaseHelper;

import com.drasato.debtreceivablebalance.R;

import model.Receivable;

import app.util.CurrencyFormatter;

import java.util.ArrayList;

public final class ReceivableFilterTask extends AsyncTask<Void, Receivable, Void> {

    public ReceivableAdapter adapter;
    public final LinearLayout emptyView;
    /**
     * Expected to be "harian", "bulanan", "tahunan" or "semua", because doInBackground switches on
     * it; a null value would throw a NullPointerException at the switch.
     */
    public String period;
    public String date;
    public boolean filterEnabled;
    public String note;
    public String orderBy;
    /**
     * categoryIds and personIds are placed verbatim inside IN (...), so each is expected as a
     * comma-separated id list, and the empty string means that filter is not used.
     */
    public String categoryIds;
    public String personIds;
    public final Context context;
    public final LinearLayout progressView;
    public ArrayList<Receivable> items;
    public final RecyclerView recyclerView;


    public ReceivableFilterTask(RecyclerView recyclerView, LinearLayout progressView, Context context, LinearLayout emptyView) {
        this.items = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.context = context;
        this.emptyView = emptyView;
    }

    @Override
    public final void onPreExecute() {

        this.adapter = new ReceivableAdapter(this.context, this.items);
        this.recyclerView.setAdapter(this.adapter);

        this.progressView.setVisibility(LinearLayout.VISIBLE);
        this.emptyView.setVisibility(LinearLayout.GONE);
        // Copying here on the UI thread means the background query works with the filter values as
        // they were when the task started.
        ReceivableFragment r = ReceivableFragment.instance;
        period = r.filterType;
        filterEnabled = r.searchActive;
        note = r.searchQuery;
        date = r.filterDate;
        orderBy = r.orderBy;
        categoryIds = r.categoryFilter;
        personIds = r.personFilter;
    }

    @Override
    public final void onProgressUpdate(Receivable[] result) {

        // Each publishProgress call passes one Receivable, so only index 0 is read.
        items.add(result[0]);
        adapter.notifyDataSetChanged();
    }


    @Override
    public final Void doInBackground(Void[] voids) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();

        // the typed search text is quoted as an SQL literal
        String noteLike = DatabaseUtils.sqlEscapeString("%" + note + "%");

        // date is matched anywhere in date_receivable. yearQuery, dayQuery and monthQuery have the
        // same text, so each dated period gives the same filter.
        String yearQuery = "SELECT * FROM receivable WHERE date_receivable LIKE '%" + date + "%' ORDER BY ";
        // Every query string ends at ORDER BY, and the sort clause is appended once after the
        // switch picks a query.
        String allQuery = "SELECT * FROM receivable ORDER BY ";
        String dayQuery = "SELECT * FROM receivable WHERE date_receivable LIKE '%" + date + "%' ORDER BY ";
        String noteQuery = "SELECT * FROM receivable WHERE note_receivable LIKE " + noteLike + " ORDER BY ";
        String categoryQuery = "SELECT * FROM receivable WHERE idcategory_receivable IN (" + categoryIds + ") ORDER BY ";
        String personQuery = "SELECT * FROM receivable WHERE idperson_receivable IN (" + personIds + ") ORDER BY ";
        String monthQuery = "SELECT * FROM receivable WHERE date_receivable LIKE '%" + date + "%' ORDER BY ";
        String dateNoteQuery = "SELECT * FROM receivable WHERE date_receivable LIKE '%" + date + "%' AND note_receivable LIKE " + noteLike + " ORDER BY ";
        String categoryDateQuery = "SELECT * FROM receivable WHERE idcategory_receivable IN (" + categoryIds + ") AND date_receivable LIKE '%" + date + "%' ORDER BY ";
        String personDateQuery = "SELECT * FROM receivable WHERE idperson_receivable IN (" + personIds + ") AND date_receivable LIKE '%" + date + "%' ORDER BY ";
        String categoryPersonDateQuery = "SELECT * FROM receivable WHERE idcategory_receivable IN (" + categoryIds + ") AND idperson_receivable IN (" + personIds + ") AND date_receivable LIKE '%" + date + "%' ORDER BY ";
        String categoryPersonQuery = "SELECT * FROM receivable WHERE idcategory_receivable IN (" + categoryIds + ") AND idperson_receivable IN (" + personIds + ") ORDER BY ";
        String query = "";


        // Without the search filter, the dated periods filter by date alone and "semua" returns
        // every row, while note text and id lists are ignored.
        if (!filterEnabled) {
            switch (period) {

                case "harian":

                    query = dayQuery;
                    break;

                case "bulanan":

                    query = monthQuery;
                    break;

                case "tahunan":

                    query = yearQuery;
                    break;

                case "semua":
                    query = allQuery;
                    break;
            }
        } else {
            // With the search filter, persons and categories together pick categoryPersonDateQuery
            // or categoryPersonQuery, persons alone personDateQuery or personQuery, and categories
            // alone categoryDateQuery or categoryQuery. The note condition applies only when both
            // id strings are empty.
            switch (period) {

                case "harian":

                    // This date-and-note query is only the default, and the id checks below may
                    // replace it. For example, personIds "3,5" with categoryIds "" selects
                    // personDateQuery, which gives idperson_receivable IN (3,5) plus the date
                    // match and drops the note condition.
                    query = dateNoteQuery;

                    if (!personIds.equals("")) {
                        if (!categoryIds.equals("")) {

                            query = categoryPersonDateQuery;

                        } else {
                            query = personDateQuery;
                        }
                    } else if (!categoryIds.equals("")) {
                        query = categoryDateQuery;
                    }
                    break;

                case "bulanan":

                    query = dateNoteQuery;

                    if (!personIds.equals("")) {
                        if (!categoryIds.equals("")) {

                            query = categoryPersonDateQuery;

                        } else {
                            query = personDateQuery;
                        }
                    } else if (!categoryIds.equals("")) {
                        query = categoryDateQuery;
                    }

                    break;

                case "tahunan":

                    query = dateNoteQuery;

                    if (!personIds.equals("")) {
                        if (!categoryIds.equals("")) {

                            query = categoryPersonDateQuery;

                        } else {
                            query = personDateQuery;
                        }
                    } else if (!categoryIds.equals("")) {
                        query = categoryDateQuery;
                    }
                    break;

                case "semua":

                    // For "semua" the same id choice applies but with no date condition, and when
                    // both id strings are empty only the note text filters the rows.
                    query = noteQuery;

                    if (!personIds.equals("")) {
                        if (!categoryIds.equals("")) {

                            query = categoryPersonQuery;

                        } else {
                            query = personQuery;
                        }
                    } else if (!categoryIds.equals("")) {
                        query = categoryQuery;
                    }
                    break;
            }
        }
        // an unknown period leaves the query empty
        if (!query.equals("")) {
            // With orderBy "date_receivable DESC", the final text ends in "ORDER BY
            // date_receivable DESC;".
            query += orderBy + ";";
        }

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        // When there are no rows, items is left untouched, which on a new task is still the empty
        // list.
        if (cursor.getCount() != 0) {
            items.clear();
            while (cursor.moveToNext()) {

                // Columns are read by position: 0, 3, 4 and 5 as ints and 1, 2 and 6 as strings,
                // so the table layout must keep this order to match the constructor.
                Receivable item = new Receivable(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getInt(3),
                        cursor.getInt(4),
                        cursor.getInt(5),
                        cursor.getString(6)
                );

                publishProgress(item);
            }
        }
        // The cursor is closed before the database, and by then each row has already been copied
        // into a Receivable and handed to publishProgress.
        cursor.close();
        sqLiteDatabase.close();
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {

        // The replacement adapter over the same filled list makes the RecyclerView bind all rows
        // afresh.
        adapter.notifyDataSetChanged();
        adapter = new ReceivableAdapter(context, items);
        recyclerView.setAdapter(adapter);

        if (items.size() == 0) {
            emptyView.setVisibility(LinearLayout.VISIBLE);
        } else {
            emptyView.setVisibility(LinearLayout.GONE);
        }
        progressView.setVisibility(LinearLayout.GONE);

        int qty = items.size();

        // The amounts are summed as long, so a total past Integer.MAX_VALUE stays whole. Amounts
        // of 1500 and 2500 give 4000, which is then formatted with the currency label.
        long nominal = 0;

        // With an empty list this loop does not run, and the total shows the formatted 0.
        for (int i = 0; i < items.size(); i++) {
            nominal = nominal + items.get(i).amount;
        }

        // Both labels are written through ReceivableFragment.instance, so that instance must still
        // be set when the task finishes.
        ReceivableFragment.instance.qtyView.setText(this.context.getString(R.string.quantity) + " : " + qty);
        ReceivableFragment.instance.totalView.setText(this.context.getString(R.string.currency) + " " + CurrencyFormatter.numberFormat.format(nominal));

    }
}
