/*
 * Builds and shows a dialog for choosing a person for a debt entry. On click it reads every person
 * row from the activity's database, fills a list whose first entry is the not_use label, and
 * stores the matching ids in the activity's personIds array. Typing in or submitting the search
 * box reruns the query with a LIKE filter and replaces both the list and personIds. Tapping an
 * entry looks its id up again, writes personId on the activity, puts the person's name or not_use
 * into the given TextView, and closes the dialog.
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
 * {@link View.OnClickListener} that sets up and displays the dialog used for selecting a person.
 * The list can be filtered by person name.
 */
public final class PersonPickerClickListener implements View.OnClickListener {
    /**
     * Label on the debt form that receives the picked person's name, or the not_use text.
     */
    public final TextView personView;
    /**
     * Activity whose db, personIds and personId fields this listener reads and overwrites.
     */
    public final DebtActivity activity;

    public PersonPickerClickListener(DebtActivity activity_passed, TextView personView_passed){
        activity = activity_passed;
        personView = personView_passed;
    }

    @Override
    public final void onClick(View view) {
        // A fresh Dialog is built on each click, and the listeners below capture this instance and
        // its views.
        final Dialog dialog = new Dialog(activity);
        TextView emptyView = (TextView) DialogFactory.setupDialog(dialog,
                Window.FEATURE_NO_TITLE,R.layout.layout_pilih_person,R.id.tv_empty);
        final Button cancel_button = dialog.findViewById(R.id.btn_kembali_lpmitra);
        final LinearLayout list_empty = dialog.findViewById(R.id.ll_kosong);
        final LinearLayout progress_bar = dialog.findViewById(R.id.ll_progress);
        final ListView list_view = dialog.findViewById(R.id.lv_lpmitra);
        SearchView search_text = dialog.findViewById(R.id.sv_lpmitra);
        TextView title = dialog.findViewById(R.id.tv_nama_lpmitra);
        // The progress row starts hidden and is shown only while a list is being filled.
        progress_bar.setVisibility(View.GONE);
        title.setText(R.string.select_person);
        Cursor personCursor = activity.db.getReadableDatabase()
                .rawQuery("SELECT id_person,name_person FROM person;", null);
        // personNames has one more slot than there are rows, because index 0 is the not_use entry,
        // so row i goes to index i+1. personIds holds the person ids in row order, so list
        // position p maps to personIds[p-1].
        String[] personNames = new String[personCursor.getCount() + 1];
        if(personCursor.getCount() != 0){
            // personIds is sized to the row count, so 3 rows give a personIds of length 3 and a
            // personNames of length 4.
            activity.personIds = new int[personCursor.getCount()];
            list_empty.setVisibility(View.GONE);
            progress_bar.setVisibility(View.VISIBLE);
            personNames[0] = activity.getString(R.string.not_use);
            for(int i=0; i < personCursor.getCount(); i++) {
                personCursor.moveToPosition(i);
                activity.personIds[i] = personCursor.getInt(0);
                personNames[i+1] = personCursor.getString(1);
            }
            // With rows A and B, the list shows not_use, A and B at positions 0, 1 and 2.
            ArrayAdapter adapter = new ArrayAdapter(activity,
                    android.R.layout.simple_list_item_1, personNames);
            list_view.setAdapter(adapter);
            progress_bar.setVisibility(View.GONE);
        }else{
            // With no persons, only the empty view shows and no adapter is set. personIds gets a
            // single slot and personId is reset to 0.
            list_empty.setVisibility(View.VISIBLE);
            activity.personIds = new int[1];
            activity.personId = 0;
            personNames[0] = activity.getString(R.string.not_use);
        }
        // Both callbacks run the same filtered query. onQueryTextChange fires on each edit, so the
        // list and personIds follow the text as it is typed.
        search_text.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query text is wrapped in % and passed as a bound argument, so typing an
                // matches any name containing an.
                Cursor personCursor = activity.db.getReadableDatabase().rawQuery(
                        "SELECT id_person,name_person FROM person WHERE name_person LIKE ?;",
                        new String[]{"%" + query + "%"}
                );
                String[] personNames = new String[personCursor.getCount() + 1];
                personNames[0] = activity.getString(R.string.not_use);
                if(personCursor.getCount() !=0 ) {
                    list_empty.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    // personIds is replaced with the filtered ids so that list positions keep
                    // matching the new names.
                    activity.personIds = new int[personCursor.getCount()];
                    for (int i = 0; i < personCursor.getCount(); i++) {
                        personCursor.moveToPosition(i);
                        activity.personIds[i] = personCursor.getInt(0);
                        personNames[i+1] = personCursor.getString(1);
                    }
                    ArrayAdapter adapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_list_item_1, personNames);
                    list_view.setAdapter(adapter);
                    progress_bar.setVisibility(View.GONE);
                }else{
                    // When nothing matches, the empty view shows and the list holds not_use alone.
                    list_empty.setVisibility(View.VISIBLE);
                    activity.personIds = new int[1];
                    personNames[0] = activity.getString(R.string.not_use);
                    list_view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, personNames));
                }
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                Cursor personCursor = activity.db.getReadableDatabase().rawQuery(
                        "SELECT id_person,name_person FROM person WHERE name_person LIKE ?;",
                        new String[]{"%" + newText + "%"}
                );
                // Same steps as on submit, rerun for every change. An empty text becomes %%, which
                // matches every non-null name and restores the full list.
                String[] personNames = new String[personCursor.getCount() + 1];
                personNames[0] = activity.getString(R.string.not_use);
                if(personCursor.getCount() !=0 ) {
                    list_empty.setVisibility(View.GONE);
                    progress_bar.setVisibility(View.VISIBLE);
                    activity.personIds = new int[personCursor.getCount()];
                    for (int i = 0; i < personCursor.getCount(); i++) {
                        personCursor.moveToPosition(i);
                        activity.personIds[i] = personCursor.getInt(0);
                        personNames[i+1] = personCursor.getString(1);
                    }
                    ArrayAdapter adapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_list_item_1, personNames);
                    list_view.setAdapter(adapter);
                    progress_bar.setVisibility(View.GONE);
                }else{
                    list_empty.setVisibility(View.VISIBLE);
                    activity.personIds = new int[1];
                    personNames[0] = activity.getString(R.string.not_use);
                    list_view.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, personNames));
                }
                // Returning false leaves the SearchView free to perform its default action for a
                // text change.
                return false;
            }
        });
        // position counts the not_use row at 0, so it is one ahead of the personIds index.
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parentView, final View selectedItemView, final int position, final long id) {
                dialog.dismiss();
                // A new DatabaseHelper replaces activity.db before reading, so the lookup goes
                // through that new helper.
                activity.db = new DatabaseHelper(activity);
                SQLiteDatabase db = activity.db.getReadableDatabase();
                String title = activity.getString(R.string.not_use);
                activity.personId = 0;
                // Position 0 is the not_use entry and keeps personId at 0. Any other position
                // looks up the id at personIds[position-1].
                if(position!=0){
                    // The id comes from personIds, not from the adapter item, so personIds must
                    // still match the list currently shown; position 2, for example, reads
                    // personIds[1].
                    Cursor personCursor = db.rawQuery(
                            "SELECT id_person,name_person FROM person WHERE id_person=" +
                                    activity.personIds[position-1] + ";", null
                    );
                    // If that id is no longer found, personId stays 0 and the label stays
                    // not_use.
                    if(personCursor.getCount() != 0){
                        personCursor.moveToFirst();
                        activity.personId = personCursor.getInt(0);
                        title = personCursor.getString(1);
                    }
                    personCursor.close();
                }
                // SaveDebtListener compares this label with not_use to decide whether personId
                // is stored as the person id.
                personView.setText(title);
                dialog.dismiss();
            }

        });
        // Cancel only closes the dialog, leaving personId and the label as they were.
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {dialog.dismiss();}
        });
        // The dialog is shown last, after the list and all its listeners are in place.
        dialog.show();
    }
}
