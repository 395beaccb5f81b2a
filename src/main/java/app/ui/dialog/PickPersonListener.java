/*
 * Shows a dialog listing every row of the person table, headed by a not_use entry, and lets the
 * user narrow the list by name with a SearchView. The initial load and both search callbacks
 * rebuild the list and replace the fragment's personIds array. The item click handler then uses
 * that array to map a list position back to an id_person. A click re-reads that person, sets the
 * fragment's selectedPersonId and the label passed in, and closes the dialog. Because each search
 * replaces personIds, the mapping always follows the list currently shown.
 */
package app.ui.dialog;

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

import com.drasato.debtreceivablebalance.R;

import database.DatabaseHelper;
import app.listeners.DialogFactory;

/**
 * Opens a searchable list of people. Choosing one writes its name to personLabel and its id_person
 * to the fragment's selectedPersonId, which the receivable save stores as idperson_receivable.
 */
public final class PickPersonListener implements View.OnClickListener{
    /**
     * Owner of dbHelper, personIds and selectedPersonId, which this listener reads or replaces.
     */
    public final ReceivableFragment fragment;
    /**
     * Label that receives the chosen name, or the not_use text when nobody is chosen.
     */
    public final TextView personLabel;

    public PickPersonListener(ReceivableFragment fragment, TextView personLabel) {
        this.fragment = fragment;
        this.personLabel = personLabel;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.fragment.getActivity());
        TextView tvEmpty = (TextView)DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_person, R.id.tv_empty);
        Button kembali = dialog.findViewById(R.id.btn_kembali_lpmitra);
        final LinearLayout llEmpty = dialog.findViewById(R.id.ll_kosong);
        final LinearLayout llProgress = dialog.findViewById(R.id.ll_progress);
        final ListView listView = dialog.findViewById(R.id.lv_lpmitra);
        SearchView searchView = dialog.findViewById(R.id.sv_lpmitra);
        TextView tvNama = dialog.findViewById(R.id.tv_nama_lpmitra);
        // The progress row starts hidden and is made visible only while the list is being filled.
        llProgress.setVisibility(View.GONE);
        tvNama.setText(this.fragment.getString(R.string.select_person));
        SQLiteDatabase DB = this.fragment.dbHelper.getReadableDatabase();
        String selectQuery = "SELECT id_person,name_person FROM person;";
        Cursor cursor = DB.rawQuery(selectQuery, null);
        // The array has one slot more than the row count, for the not_use entry at index 0. With 3
        // people it holds 4 entries.
        final String[] itemName = new String[cursor.getCount() + 1];
        if (cursor.getCount() != 0) {
            // personIds[n] holds the id_person shown at list position n + 1. The click handler
            // relies on this offset.
            this.fragment.personIds = new int[cursor.getCount()];
            llEmpty.setVisibility(View.GONE);
            llProgress.setVisibility(View.VISIBLE);
            itemName[0] = this.fragment.getString(R.string.not_use);

            // Rows keep query order, and row counter goes to list position counter + 1.
            for(int counter = 0; counter < cursor.getCount(); ++counter) {
                cursor.moveToPosition(counter);
                this.fragment.personIds[counter] = cursor.getInt(0);
                itemName[counter + 1] = cursor.getString(1);
            }

            ArrayAdapter adapter = new ArrayAdapter(this.fragment.getActivity(), android.R.layout.simple_list_item_1, itemName);
            listView.setAdapter(adapter);
            llProgress.setVisibility(View.GONE);
        } else {
            // With no people, the empty layout shows, personIds gets a single unused slot, and any
            // earlier selection is reset to 0.
            llEmpty.setVisibility(View.VISIBLE);
            this.fragment.personIds = new int[1];
            this.fragment.selectedPersonId = 0;
            itemName[0] = this.fragment.getString(R.string.not_use);
        }

        // Both callbacks rerun the person query filtered by name, and rebuild the list and
        // personIds the same way as the initial load.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String newText) {
                SQLiteDatabase db = PickPersonListener.this.fragment.dbHelper.getReadableDatabase();
                // The name is bound as a parameter and wrapped in % on both sides, so it matches
                // anywhere in name_person. An empty query becomes "%%" and matches every non-null
                // name.
                String selectQuery = "SELECT id_person,name_person FROM person WHERE name_person LIKE ?;";
                Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + newText + "%"});
                // Sized like the initial list, with not_use fixed at index 0 whether or not
                // anything matches.
                String[] itemName = new String[cursor.getCount() + 1];
                itemName[0] = PickPersonListener.this.fragment.getString(R.string.not_use);
                if (cursor.getCount() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    llProgress.setVisibility(View.VISIBLE);
                    PickPersonListener.this.fragment.personIds = new int[cursor.getCount()];

                    for(int counter = 0; counter < cursor.getCount(); ++counter) {
                        cursor.moveToPosition(counter);
                        PickPersonListener.this.fragment.personIds[counter] = cursor.getInt(0);
                        itemName[counter + 1] = cursor.getString(1);
                    }

                    ArrayAdapter adapter = new ArrayAdapter(PickPersonListener.this.fragment.getActivity(), android.R.layout.simple_list_item_1, itemName);
                    listView.setAdapter(adapter);
                    llProgress.setVisibility(View.GONE);
                } else {
                    // With no matches the list is reset to just the not_use entry, so tapping it
                    // still clears the selection. Unlike the initial empty case, selectedPersonId
                    // is left as it was.
                    llEmpty.setVisibility(View.VISIBLE);
                    PickPersonListener.this.fragment.personIds = new int[1];
                    itemName[0] = PickPersonListener.this.fragment.getString(R.string.not_use);
                    listView.setAdapter(new ArrayAdapter<>(PickPersonListener.this.fragment.getActivity(), android.R.layout.simple_list_item_1, itemName));
                }


                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public final boolean onQueryTextSubmit(String newText) {
                // Submit repeats the change handler's work for the final text, so both paths leave
                // the list and personIds in the same state.
                SQLiteDatabase db = PickPersonListener.this.fragment.dbHelper.getReadableDatabase();
                String selectQuery = "SELECT id_person,name_person FROM person WHERE name_person LIKE ?;";
                Cursor cursor = db.rawQuery(selectQuery, new String[]{"%" + newText + "%"});
                String[] itemName = new String[cursor.getCount() + 1];
                itemName[0] = PickPersonListener.this.fragment.getString(R.string.not_use);
                if (cursor.getCount() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    llProgress.setVisibility(View.VISIBLE);
                    PickPersonListener.this.fragment.personIds = new int[cursor.getCount()];

                    for(int counter = 0; counter < cursor.getCount(); ++counter) {
                        cursor.moveToPosition(counter);
                        PickPersonListener.this.fragment.personIds[counter] = cursor.getInt(0);
                        itemName[counter + 1] = cursor.getString(1);
                    }

                    ArrayAdapter adapter = new ArrayAdapter(PickPersonListener.this.fragment.getActivity(), android.R.layout.simple_list_item_1, itemName);
                    listView.setAdapter(adapter);
                    llProgress.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    PickPersonListener.this.fragment.personIds = new int[1];
                    itemName[0] = PickPersonListener.this.fragment.getString(R.string.not_use);
                    listView.setAdapter(new ArrayAdapter<>(PickPersonListener.this.fragment.getActivity(), android.R.layout.simple_list_item_1, itemName));
                }

                return false;

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // A fresh DatabaseHelper replaces the fragment's helper before the lookup.
                PickPersonListener.this.fragment.dbHelper = new DatabaseHelper(PickPersonListener.this.fragment.getActivity());
                SQLiteDatabase DB = PickPersonListener.this.fragment.dbHelper.getReadableDatabase();
                String selectQuery = "SELECT id_person,name_person FROM person WHERE id_person=";
                String personName = PickPersonListener.this.fragment.getString(R.string.not_use);
                // Reset first, so that the not_use row, or an id whose row no longer exists,
                // leaves the selection at 0 and the label at not_use.
                PickPersonListener.this.fragment.selectedPersonId = 0;
                if (position != 0) {
                    // Example: tapping position 2 reads personIds[1], which is the second row of
                    // the latest load or search. The int id is appended straight into the SQL
                    // text.
                    selectQuery = selectQuery + PickPersonListener.this.fragment.personIds[position - 1] + ";";
                    Cursor cursor = DB.rawQuery(selectQuery, null);
                    // The stored id and the shown name come from this fresh read, not from the
                    // list text.
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        PickPersonListener.this.fragment.selectedPersonId = cursor.getInt(0);
                        personName = cursor.getString(1);
                    }

                    cursor.close();
                }


                // The label text matters later, because the save listeners compare it with not_use
                // to decide whether to store selectedPersonId.
                PickPersonListener.this.personLabel.setText(personName);
                dialog.dismiss();
            }
        });
        // The back button closes the dialog without changing the selection.
        kembali.setOnClickListener(new CancelDialogListener(dialog));
        dialog.show();
    }
}
