/*
 * Builds and shows a person picker dialog on each click. The dialog lists rows from the person
 * table below a leading "not used" row. The search box filters by name on every change or submit.
 * fragment.personIds is rewritten on each fill so that its order matches the list on screen, and
 * the item click uses it to map the tapped position to an id. That id is checked against the table
 * again before personView and fragment.selectedPersonId change.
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.drasato.debtreceivablebalance.R;

import database.DatabaseHelper;
import app.listeners.DialogFactory;

/**
 * Opens a searchable list of persons and writes the chosen name to personView, and the chosen id
 * to fragment.selectedPersonId, where 0 means none.
 */
public final class PersonPickerClickListener
        implements View.OnClickListener {

    /**
     * Supplies the activity, the strings and dbHelper, and holds personIds and selectedPersonId,
     * which this listener rewrites.
     */
    public final DebtFragment fragment;
    /**
     * Gets the chosen person's name, or the not_use text when row 0 is tapped or the id is no
     * longer found.
     */
    public final TextView personView;

    @Override
    public void onClick(View v) {
        // Each click creates a new dialog, so nothing but the fragment's fields carries over from
        // an earlier opening.
        final Dialog pp = new Dialog(fragment.getActivity());
        TextView txtPersonNotFound =
                (TextView) DialogFactory.setupDialog(pp,
                        Window.FEATURE_NO_TITLE,
                        R.layout.layout_pilih_person, R.id.tv_empty);
        Button btnKembali = pp.findViewById(R.id.btn_kembali_lpmitra);
        final LinearLayout llKosong = pp.findViewById(R.id.ll_kosong);
        final LinearLayout llMemuat = pp.findViewById(R.id.ll_progress);
        final ListView lvDaftarMitra = pp.findViewById(R.id.lv_lpmitra);
        final SearchView svDaftarMitra = pp.findViewById(R.id.sv_lpmitra);
        TextView txtNamaActivity = pp.findViewById(R.id.tv_nama_lpmitra);

        // llMemuat is hidden here, and the fill below shows it and hides it again within the same
        // call.
        llMemuat.setVisibility(View.GONE);
        txtNamaActivity.setText(R.string.select_person);
        final SQLiteDatabase db = fragment.dbHelper.getReadableDatabase();
        // Without an ORDER BY, the list order is whatever SQLite returns.
        Cursor qryPersons = db.rawQuery("SELECT id_person,name_person FROM person;", null);

        // Entry 0 is the "not used" choice, the persons follow it
        String[] daftarMitra = new String[qryPersons.getCount() + 1];

        // List row n maps to personIds[n - 1]. For example, persons with ids 7 and 9 give the
        // rows ["not used", name 7, name 9] and personIds [7, 9].
        if (qryPersons.getCount() != 0) {
            // One entry shorter than daftarMitra, since the "not used" row at index 0 has no
            // person id.
            fragment.personIds = new int[qryPersons.getCount()];
            llKosong.setVisibility(View.GONE);
            llMemuat.setVisibility(View.VISIBLE);
            daftarMitra[0] = fragment.getString(R.string.not_use);
            for (int i = 0; i < qryPersons.getCount(); i++) {
                qryPersons.moveToPosition(i);
                // Index 0 of the cursor is id_person and index 1 is name_person, following the
                // column order in the SELECT.
                fragment.personIds[i] = qryPersons.getInt(0);
                daftarMitra[i + 1] = qryPersons.getString(1);
            }
            ListAdapter adapterMitra = new ArrayAdapter<String>(fragment.getActivity(),
                    android.R.layout.simple_list_item_1, daftarMitra);
            lvDaftarMitra.setAdapter(adapterMitra);
            llMemuat.setVisibility(View.GONE);
        } else {
            llKosong.setVisibility(View.VISIBLE);
            // An empty table leaves the list without an adapter and personIds with one slot
            // holding 0. Opening the picker also resets selectedPersonId to 0 before anything is
            // tapped.
            fragment.personIds = new int[1];
            fragment.selectedPersonId = 0;
            daftarMitra[0] = fragment.getString(R.string.not_use);
        }

        // Submit and change run identical code, so typing and pressing search produce the same
        // list.
        svDaftarMitra.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String qs) {
                // The query text is bound as an argument, and the surrounding % signs make it
                // match anywhere in name_person, ignoring ASCII case. An empty query matches every
                // non-null name, so clearing the box shows all persons again.
                Cursor qryCariMitra = fragment.dbHelper.getReadableDatabase().rawQuery(
                        "SELECT id_person,name_person FROM person WHERE name_person LIKE ?;",
                        new String[]{"%" + qs + "%"});
                String[] daftarCariMitra = new String[qryCariMitra.getCount() + 1];
                daftarCariMitra[0] = fragment.getString(R.string.not_use);
                if (qryCariMitra.getCount() != 0) {
                    llKosong.setVisibility(View.GONE);
                    llMemuat.setVisibility(View.VISIBLE);
                    // Each search replaces personIds, so row positions refer to the last
                    // result set.
                    fragment.personIds = new int[qryCariMitra.getCount()];
                    for (int i = 0; i < qryCariMitra.getCount(); i++) {
                        qryCariMitra.moveToPosition(i);
                        fragment.personIds[i] = qryCariMitra.getInt(0);
                        daftarCariMitra[i + 1] = qryCariMitra.getString(1);
                    }
                    ListAdapter adapterMitra = new ArrayAdapter<String>(fragment.getActivity(),
                            android.R.layout.simple_list_item_1, daftarCariMitra);
                    lvDaftarMitra.setAdapter(adapterMitra);
                    llMemuat.setVisibility(View.GONE);
                } else {
                    // No matches leave only the "not used" row on screen, so position 0 is the
                    // only possible tap and the one-slot personIds is never indexed.
                    llKosong.setVisibility(View.VISIBLE);
                    fragment.personIds = new int[1];
                    daftarCariMitra[0] = fragment.getString(R.string.not_use);
                    lvDaftarMitra.setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1, daftarCariMitra));
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            // Runs for every change of the query text, so each keystroke issues a database query
            // and sets a new adapter.
            @Override
            public boolean onQueryTextChange(String qs) {
                Cursor qryCariMitra = fragment.dbHelper.getReadableDatabase().rawQuery(
                        "SELECT id_person,name_person FROM person WHERE name_person LIKE ?;",
                        new String[]{"%" + qs + "%"});
                String[] daftarCariMitra = new String[qryCariMitra.getCount() + 1];
                daftarCariMitra[0] = fragment.getString(R.string.not_use);
                if (qryCariMitra.getCount() != 0) {
                    llKosong.setVisibility(View.GONE);
                    llMemuat.setVisibility(View.VISIBLE);
                    fragment.personIds = new int[qryCariMitra.getCount()];
                    for (int i = 0; i < qryCariMitra.getCount(); i++) {
                        qryCariMitra.moveToPosition(i);
                        fragment.personIds[i] = qryCariMitra.getInt(0);
                        daftarCariMitra[i + 1] = qryCariMitra.getString(1);
                    }
                    ListAdapter adapterMitra = new ArrayAdapter<String>(fragment.getActivity(),
                            android.R.layout.simple_list_item_1, daftarCariMitra);
                    lvDaftarMitra.setAdapter(adapterMitra);
                    llMemuat.setVisibility(View.GONE);
                } else {
                    llKosong.setVisibility(View.VISIBLE);
                    fragment.personIds = new int[1];
                    daftarCariMitra[0] = fragment.getString(R.string.not_use);
                    lvDaftarMitra.setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1, daftarCariMitra));
                }
                return false;
            }
        });
        lvDaftarMitra.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pp.dismiss();
                // Replacing the fragment's dbHelper means later reads through fragment.dbHelper
                // use this new instance.
                fragment.dbHelper = new DatabaseHelper(fragment.getActivity());
                SQLiteDatabase database = fragment.dbHelper.getReadableDatabase();
                // These defaults are kept when row 0 is tapped or the lookup finds nothing.
                String personName = fragment.getString(R.string.not_use);
                fragment.selectedPersonId = 0;
                // Position 0 is the "not used" entry, so ids are shifted by one
                if (position != 0) {
                    // The position is shifted back by one into personIds from the latest fill. For
                    // example, with rows ["not used", X, Y] and personIds [7, 9], tapping position
                    // 1 reads personIds[0] and queries id 7.
                    Cursor qryCekMitra = database.rawQuery("SELECT id_person,name_person FROM person WHERE id_person=" + fragment.personIds[position - 1] + ";", null);
                    // When no person has that id, the name and id keep their defaults.
                    if (qryCekMitra.getCount() != 0) {
                        qryCekMitra.moveToFirst();
                        fragment.selectedPersonId = qryCekMitra.getInt(0);
                        personName = qryCekMitra.getString(1);
                    }
                    qryCekMitra.close();
                }
                personView.setText(personName);
                pp.dismiss();
            }
        });

        // The back button only closes the dialog, and personView and selectedPersonId keep their
        // earlier values.
        btnKembali.setOnClickListener(new PersonPickerDismissListener(pp));
        // The listeners are attached before show, so input is handled from the moment the dialog
        // appears.
        pp.show();
    }

    public PersonPickerClickListener(DebtFragment fragment, TextView personView) {
        this.fragment = fragment;
        this.personView = personView;
    }
}
