/*
 * Runs one background query over the person table and streams each row into a RecyclerView list.
 * onPreExecute runs on the UI thread. It installs a fresh adapter over the shared items list,
 * shows the progress view and copies the search flag, search text and sort order from
 * PersonActivity.instance. doInBackground builds the query from those copies and passes each row
 * to publishProgress, and onProgressUpdate appends it to items. onPostExecute rebinds the list,
 * toggles the empty view and writes the count, so the activity's search settings must be set
 * before execute is called.
 */
package app.backup;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.debt.ui.PersonAdapter;

import database.DatabaseHelper;

import com.drasato.debtreceivablebalance.PersonActivity;
import com.drasato.debtreceivablebalance.R;

import model.Person;

import java.util.ArrayList;

/**
 * Lists persons, either all of them or those whose note_person contains the search text, in the
 * order given by personSortOrder. It then shows how many were found.
 */
public final class PersonSearchTask extends AsyncTask<Void, Person, Void> {

    /**
     * Replaced twice, in onPreExecute and again in onPostExecute, and both adapters wrap the same
     * items list.
     */
    public PersonAdapter adapter;
    public  final LinearLayout emptyView;
    public String noteKeyword;
    public String sortOrder;
    public final Context context;
    public  final LinearLayout progressView;
    public boolean filterByNote;
    public  final RecyclerView recyclerView;
    /**
     * Shared between threads: the UI-thread callbacks add to it, while doInBackground clears it
     * from the worker thread when the query finds rows.
     */
    public ArrayList<Person> items;

    public PersonSearchTask(RecyclerView recyclerView, LinearLayout progressView, Context context, LinearLayout emptyView) {
        this.items = new ArrayList<>();
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.context = context;
        this.emptyView = emptyView;
    }

    @Override
    public final void onPreExecute() {

        this.adapter = new PersonAdapter(this.context, this.items);
        this.recyclerView.setAdapter(this.adapter);

        this.progressView.setVisibility(LinearLayout.VISIBLE);
        this.emptyView.setVisibility(LinearLayout.GONE);

        // The values are copied here on the UI thread, so the background query uses the settings
        // as they were when the task started.
        PersonActivity p = PersonActivity.instance;
        filterByNote = p.isSearching;
        noteKeyword = p.searchQuery;
        sortOrder = p.personSortOrder;

    }

    @Override
    public final void onProgressUpdate(Person[] result) {

        // Each publishProgress call passes a single Person, so only index 0 is read.
        items.add(result[0]);
        adapter.notifyDataSetChanged();
    }


    @Override
    public final Void doInBackground(Void[] voids) {

        DatabaseHelper helper = new DatabaseHelper(context);
        SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();

        String allQuery = "SELECT * FROM person ORDER BY " + sortOrder + ";";
        // the typed search text is quoted as an SQL literal
        String noteQuery = "SELECT * FROM person WHERE note_person LIKE " + DatabaseUtils.sqlEscapeString("%" + noteKeyword + "%") + " ORDER BY " + sortOrder + ";";

        String query = filterByNote ? noteQuery : allQuery;

        Cursor cursor = sqLiteDatabase.rawQuery(query, null);

        // With zero rows the list is not cleared, so items keeps what it already held; on a new
        // task that is the empty list made by the constructor.
        if (cursor.getCount() != 0) {
            items.clear();
            while (cursor.moveToNext()) {

                // Columns are read by position, 0 as an int and 1 and 2 as strings, so the table's
                // column order must match this constructor call.
                Person item = new Person(
                        cursor.getInt(0),
                        cursor.getString(1),
                        cursor.getString(2)
                );

                publishProgress(item);
            }
        }
        cursor.close();
        sqLiteDatabase.close();
        return null;
    }

    @Override
    public final void onPostExecute(Void aVoid) {

        // Setting a new adapter over the filled list makes the RecyclerView bind every row afresh
        // instead of relying on the per-row notifications.
        adapter.notifyDataSetChanged();
        adapter = new PersonAdapter(context, items);
        recyclerView.setAdapter(adapter);

        if (items.size() == 0) {
            emptyView.setVisibility(LinearLayout.VISIBLE);
        } else {
            emptyView.setVisibility(LinearLayout.GONE);
        }
        progressView.setVisibility(LinearLayout.GONE);

        int qty = items.size();

        // With 3 rows, the label shows the quantity string followed by " : 3".
        PersonActivity.instance.countText.setText(context.getString(R.string.quantity) + " : " + qty);
    }
}
