/*
 * Loads debt rows off the main thread into a RecyclerView, then shows the row count and the summed
 * amount in DebtFragment. onPreExecute takes a snapshot of the fragment's filters on the main
 * thread. doInBackground turns them into one SELECT on the debt table and publishes a Debt per
 * row, and onProgressUpdate appends each one to the shared list. onPostExecute binds a fresh
 * adapter over the finished list, toggles the empty view and writes the count and a
 * currency-formatted total.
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
import app.debt.ui.DebtListAdapter;
import model.Debt;
import app.ui.dialog.DebtFragment;
import app.util.CurrencyFormatter;

import com.drasato.debtreceivablebalance.R;

import java.util.ArrayList;

public final class DebtLoadTask extends AsyncTask<Void, Debt, Void> {

    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout loadingLayout;
    public ArrayList<Debt> debts = new ArrayList<>();
    public final Context context;
    public DebtListAdapter adapter;
    /**
     * period picks the date condition: "semua" adds none, while "harian", "bulanan" and "tahunan"
     * all add the same substring match on date.
     */
    public String period;
    /**
     * When true, the note, category and person filters apply; when false, only period, date and
     * order are used.
     */
    public boolean useFilter;
    public String note;
    public String date;
    /**
     * Id lists are pasted into IN (...) as they are, so they must be comma-separated ids such as
     * "2,5"; an empty string means no filter on that column.
     */
    public String categoryIds;
    public String orderBy;
    public String personIds;


    public DebtLoadTask(RecyclerView recyclerView, LinearLayout loadingLayout, Context context, LinearLayout emptyLayout) {
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.context = context;
        this.emptyLayout = emptyLayout;
    }

    @Override
    public final void onPreExecute() {
        // The adapter is bound to the same list that onProgressUpdate fills, so rows show while
        // the load is still running.
        adapter = new DebtListAdapter(context, debts);
        recyclerView.setAdapter(adapter);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        // All filters are copied on the main thread before the background step. categoryIds comes
        // from categoryFilter and personIds from personFilter; the query uses both as id lists.
        period = DebtFragment.instance.filterType;
        useFilter = DebtFragment.instance.searchActive;
        note = DebtFragment.instance.searchQuery;
        date = DebtFragment.instance.filterDate;
        orderBy = DebtFragment.instance.orderBy;
        categoryIds = DebtFragment.instance.categoryFilter;
        personIds = DebtFragment.instance.personFilter;
    }

    @Override
    public final Void doInBackground(Void... voids) {
        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
        String query = "";
        String[] args = null;
        // Within each filtered period, the note search applies only when both id lists are empty;
        // with either list set, the note is ignored and no parameter is bound.
        if (useFilter) {
            switch (period) {
                case "semua":
                    if (personIds.equals("")) {
                        if (categoryIds.equals("")) {
                            // The note is bound as a ? parameter wrapped in %, so "loan" matches
                            // any note containing loan.
                            query = "SELECT * FROM debt WHERE note_debt LIKE ? ORDER BY " + orderBy + ";";
                            args = new String[]{"%" + note + "%"};
                        } else {
                            // With only categories set, categoryIds "2,5" becomes WHERE
                            // idcategory_debt IN (2,5).
                            query = "SELECT * FROM debt WHERE idcategory_debt IN (" + categoryIds + ") ORDER BY " + orderBy + ";";
                        }
                    } else {
                        if (categoryIds.equals("")) {
                            query = "SELECT * FROM debt WHERE idperson_debt IN (" + personIds + ") ORDER BY " + orderBy + ";";
                        } else {
                            // When both lists are set they are joined with AND, so a row must
                            // match a listed category and a listed person.
                            query = "SELECT * FROM debt WHERE idcategory_debt IN (" + categoryIds + ") " +
                                    "AND idperson_debt IN (" + personIds + ") ORDER BY " + orderBy + ";";
                        }
                    }
                    break;
                // The three dated cases build identical queries; only the date string from the
                // fragment decides which rows match.
                case "harian":
                    if (personIds.equals("")) {
                        if (categoryIds.equals("")) {
                            // The date is placed inside the SQL text and matches anywhere in
                            // date_debt as a substring.
                            query = "SELECT * FROM debt WHERE date_debt LIKE '%" + date + "%' " +
                                    "AND note_debt LIKE ? ORDER BY " + orderBy + ";";
                            args = new String[]{"%" + note + "%"};
                        } else {
                            // When a category list is present, the note parameter is dropped and
                            // args stays null, which rawQuery accepts because the query has no ?
                            // placeholder.
                            query = "SELECT * FROM debt WHERE idcategory_debt IN (" + categoryIds + ") AND " +
                                    "date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                        }
                    } else {
                        if (categoryIds.equals("")) {
                            query = "SELECT * FROM debt WHERE idperson_debt IN (" + personIds + ") AND " +
                                    "date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                        } else {
                            query = "SELECT * FROM debt WHERE idcategory_debt IN (" + categoryIds + ") AND " +
                                    "idperson_debt IN (" + personIds + ") AND date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                        }
                    }
                    break;
                // Same four branches as the harian case.
                case "bulanan":
                    if (personIds.equals("")) {
                        if (categoryIds.equals("")) {
                            query = "SELECT * FROM debt WHERE date_debt LIKE '%" + date + "%' " +
                                    "AND note_debt LIKE ? ORDER BY " + orderBy + ";";
                            args = new String[]{"%" + note + "%"};
                        } else {
                            query = "SELECT * FROM debt WHERE idcategory_debt IN (" + categoryIds + ") AND " +
                                    "date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                        }
                    } else {
                        if (categoryIds.equals("")) {
                            query = "SELECT * FROM debt WHERE idperson_debt IN (" + personIds + ") AND " +
                                    "date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                        } else {
                            query = "SELECT * FROM debt WHERE idcategory_debt IN (" + categoryIds + ") AND " +
                                    "idperson_debt IN (" + personIds + ") AND date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                        }
                    }
                    break;
                // Same four branches as the harian case.
                case "tahunan":
                    if (personIds.equals("")) {
                        if (categoryIds.equals("")) {
                            query = "SELECT * FROM debt WHERE date_debt LIKE '%" + date + "%' " +
                                    "AND note_debt LIKE ? ORDER BY " + orderBy + ";";
                            args = new String[]{"%" + note + "%"};
                        } else {
                            query = "SELECT * FROM debt WHERE idcategory_debt IN (" + categoryIds + ") AND " +
                                    "date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                        }
                    } else {
                        if (categoryIds.equals("")) {
                            query = "SELECT * FROM debt WHERE idperson_debt IN (" + personIds + ") AND " +
                                    "date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                        } else {
                            query = "SELECT * FROM debt WHERE idcategory_debt IN (" + categoryIds + ") AND " +
                                    "idperson_debt IN (" + personIds + ") AND date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                        }
                    }
                    break;
            }
        } else {
            // Without the filter flag, person, category and note are not consulted; "semua"
            // returns every row in orderBy order.
            switch (period) {
                case "semua":
                    query = "SELECT * FROM debt ORDER BY " + orderBy + ";";
                    break;
                case "harian":
                    // Each dated period is a single substring match on date_debt.
                    query = "SELECT * FROM debt WHERE date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                    break;
                case "bulanan":
                    query = "SELECT * FROM debt WHERE date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                    break;
                case "tahunan":
                    query = "SELECT * FROM debt WHERE date_debt LIKE '%" + date + "%' ORDER BY " + orderBy + ";";
                    break;
            }
        }
        // orderBy is appended as raw SQL in every branch, so it must be a valid ORDER BY
        // expression.
        Cursor cursor = sqLiteDatabase.rawQuery(query, args);
        // With no rows the list is left as it started; otherwise each row is published so that
        // onProgressUpdate adds it on the main thread.
        if (cursor.getCount() != 0) {
            debts.clear();
            int id_debt = 0, idperson_debt;
            String date_debt, time_debt, note_debt;
            int idcategory_debt, debt_total;
            while (cursor.moveToNext()) {
                // Column indexes 0 to 6 must follow the debt table order: id, date, time,
                // category id, person id, cost, note.
                id_debt = cursor.getInt(0);
                date_debt = cursor.getString(1);
                time_debt = cursor.getString(2);
                idcategory_debt = cursor.getInt(3);
                idperson_debt = cursor.getInt(4);
                // Column 5 is the cost, passed to Debt as an int.
                debt_total = cursor.getInt(5);
                note_debt = cursor.getString(6);
                Debt debt = new Debt(id_debt, date_debt, time_debt, idcategory_debt, idperson_debt, debt_total, note_debt);
                publishProgress(debt);
            }
        }
        cursor.close();
        sqLiteDatabase.close();
        return null;
    }

    @Override
    public final void onProgressUpdate(Debt... values) {
        // This runs on the main thread, so adding to the adapter's list and notifying happen
        // together.
        debts.add(values[0]);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPostExecute(Void aVoid) {
        adapter.notifyDataSetChanged();
        // A new adapter over the finished list replaces the streaming one before the counters are
        // written.
        adapter = new DebtListAdapter(context, debts);
        recyclerView.setAdapter(adapter);
        if (debts.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
        loadingLayout.setVisibility(View.GONE);
        String formattedTotal;
        // Totals are summed as long; for example, 1500 and 2500 give 4000, and sums past
        // 2147483647 stay whole.
        int qty = debts.size();
        long total = 0;
        for (int i = 0; i < debts.size(); i++) {
            total += debts.get(i).amount;
        }
        // The quantity line is the quantity string, " : " and the row count.
        DebtFragment.instance.qtyView.setText(context.getString(R.string.quantity) + " : " + qty);
        // The total line is the currency string, a space, and the total in CurrencyFormatter's
        // number format.
        formattedTotal = context.getString(R.string.currency) + " " + CurrencyFormatter.numberFormat.format(total);
        DebtFragment.instance.totalView.setText(formattedTotal);
    }
}
