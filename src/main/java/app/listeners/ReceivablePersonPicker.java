/*
 * Lets the user pick a person for ReceivableActivity from a dialog backed by the person table.
 * Each click builds a new dialog, loads every person into a list whose position 0 is not_use, and
 * fills activity.personIds in parallel, so position p corresponds to personIds[p - 1]. The search
 * callbacks rebuild both arrays from a LIKE query, which keeps the mapping matched to what is
 * shown. A tap on an item looks that id up again, sets activity.personId, and writes the name into
 * nameView.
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

import com.drasato.debtreceivablebalance.R;
import com.drasato.debtreceivablebalance.ReceivableActivity;

import database.DatabaseHelper;

/**
 * Opens a searchable dialog of people. The chosen person's id goes to activity.personId and the
 * name to nameView. Position 0 of the list is always the "not used" entry.
 */
public final class ReceivablePersonPicker implements View.OnClickListener {
    /**
     * Provides the database helper and receives personIds and personId; all selection state is
     * kept on this activity.
     */
    public final ReceivableActivity activity;
    /**
     * Gets the chosen name, or not_use for position 0 or for an id that no longer has a row.
     */
    public final TextView nameView;

    public ReceivablePersonPicker(ReceivableActivity activity, TextView nameView) {
        this.activity = activity;
        this.nameView = nameView;
    }

    @Override
    public void onClick(View v) {
        // Each click starts with fresh dialog views, but activity.personIds keeps the previous
        // list until it is rebuilt below.
        Dialog d = new Dialog(activity);
        // setupDialog sets the content layout first, which the findViewById calls below depend on.
        TextView tvEmpty = (TextView) DialogFactory.setupDialog(d, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_person,
                R.id.tv_empty);

        Button btnKembali = d.findViewById(R.id.btn_kembali_lpmitra);
        LinearLayout llEmpty = d.findViewById(R.id.ll_kosong);
        LinearLayout llPrg = d.findViewById(R.id.ll_progress);
        ListView lvListData = d.findViewById(R.id.lv_lpmitra);
        SearchView svListData = d.findViewById(R.id.sv_lpmitra);
        TextView tvNamaList = d.findViewById(R.id.tv_nama_lpmitra);
        String[] listData;


        // Progress starts hidden and is shown only while a non-empty list is being filled.
        llPrg.setVisibility(View.GONE);


        tvNamaList.setText(activity.getString(R.string.select_person));
        // There is no ORDER BY, so the list follows whatever row order SQLite returns.
        Cursor cur = activity.db.getReadableDatabase().rawQuery(
                "SELECT id_person,name_person FROM person;", null);
        // One slot more than the rows, because position 0 holds the "not used" entry. For example,
        // 3 people give 4 entries, with names at positions 1 to 3.
        listData = new String[cur.getCount() + 1];
        // With no rows, personIds gets a single slot and personId returns to 0, which means no
        // person.
        if (cur.getCount() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            activity.personIds = new int[1];
            activity.personId = 0;
            listData[0] = activity.getString(R.string.not_use);
        }else{
            // personIds is filled by cursor row starting at 0, while listData is shifted by one.
            // List position p therefore maps to personIds[p - 1].
            activity.personIds = new int[cur.getCount()];
            llEmpty.setVisibility(View.GONE);
            llPrg.setVisibility(View.VISIBLE);
            listData[0] = activity.getString(R.string.not_use);
            // Each cursor row i fills personIds[i] and listData[i + 1]; for example, 3 rows give
            // personIds of length 3 and listData of length 4.
            int i = 0;
            while (i < cur.getCount()) {
                cur.moveToPosition(i);
                activity.personIds[i] = cur.getInt(0);
                listData[i + 1] = cur.getString(1);
                i += 1;
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>
                    (activity, android.R.layout.simple_list_item_1, listData);
            // The adapter is set only in this branch, so an empty table leaves the list with no
            // adapter at first.
            lvListData.setAdapter(adapter);

            llPrg.setVisibility(View.GONE);
        }

        //---search listener
        svListData.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The text is bound as a parameter inside % wildcards, so it matches anywhere in
                // the name. An empty query matches every non-null name, and a typed % or _ acts as
                // a wildcard.
                Cursor cur = activity.db.getReadableDatabase().rawQuery(
                        "SELECT id_person,name_person FROM person WHERE name_person LIKE ?;",
                        new String[]{"%" + query + "%"});
                // This local listData shadows the outer array; position 0 is set to not_use as
                // before.
                String[] listData = new String[cur.getCount() + 1];
                listData[0] = activity.getString(R.string.not_use);
                if (cur.getCount() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                    // Unlike the initial load, this branch leaves personId unchanged.
                    activity.personIds = new int[1];
                    listData[0] = activity.getString(R.string.not_use);
                    // Here the list does get an adapter, holding only the not_use entry.
                    lvListData.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, listData));
                } else {
                    llEmpty.setVisibility(View.GONE);
                    llPrg.setVisibility(View.VISIBLE);

                    activity.personIds = new int[cur.getCount()];
                    int i = 0;
                    while (i < cur.getCount()) {
                        cur.moveToPosition(i);
                        activity.personIds[i] = cur.getInt(0);
                        listData[i + 1] = cur.getString(1);
                        i += 1;
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>
                            (activity, android.R.layout.simple_list_item_1, listData);
                    lvListData.setAdapter(adapter);

                    llPrg.setVisibility(View.GONE);
                }
                // Returning true marks the query as handled here.
                return true;
            }

            // Runs on every edit, so the list narrows while the user types.
            @Override
            public boolean onQueryTextChange(String newText) {
                Cursor cur = activity.db.getReadableDatabase().rawQuery(
                        "SELECT id_person,name_person FROM person WHERE name_person LIKE ?;",
                        new String[]{"%" + newText + "%"});
                String[] listData = new String[cur.getCount() + 1];
                listData[0] = activity.getString(R.string.not_use);

                if (cur.getCount() == 0) {
                    llEmpty.setVisibility(View.VISIBLE);
                    activity.personIds = new int[1];
                    listData[0] = activity.getString(R.string.not_use);
                    lvListData.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, listData));
                } else {
                    llEmpty.setVisibility(View.GONE);
                    llPrg.setVisibility(View.VISIBLE);

                    activity.personIds = new int[cur.getCount()];
                    int i = 0;
                    while (i < cur.getCount()) {
                        cur.moveToPosition(i);
                        activity.personIds[i] = cur.getInt(0);
                        listData[i + 1] = cur.getString(1);
                        i += 1;
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>
                            (activity, android.R.layout.simple_list_item_1, listData);
                    lvListData.setAdapter(adapter);

                    llPrg.setVisibility(View.GONE);
                }
                // Returning true marks the change as handled here.
                return true;
            }
        });

        //---list click listener
        lvListData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // i is the list position, 0 being not_use; the row id l is ignored.
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                // nameView and activity are outside the dialog, so they can still be updated after
                // dismissal.
                d.dismiss();
                // activity.db is replaced with a new helper before reading, and later users of
                // activity.db get this instance.
                activity.db = new DatabaseHelper(activity);
                String ret;
                SQLiteDatabase db = activity.db.getReadableDatabase();

                ret = activity.getString(R.string.not_use);
                // Defaults to "not used" with id 0. These stay when position 0 is picked or when
                // the stored id no longer has a row.
                activity.personId = 0;
                if (i != 0) {
                    // Subtract one to skip the leading "not used" entry. The row is read again, so
                    // nameView shows the stored name for that id.
                    Cursor cur = db.rawQuery("SELECT id_person,name_person FROM person WHERE id_person="
                            + activity.personIds[i - 1]
                            + ";", null);
                    // An empty result means the id has no row anymore; the not_use name and id 0
                    // set above are kept.
                    if (cur.getCount() != 0) {
                        cur.moveToFirst();
                        activity.personId = cur.getInt(0);
                        ret = cur.getString(1);
                    }
                    cur.close();
                }
                // nameView always receives a value, either the stored name or not_use.
                nameView.setText(ret);
                d.dismiss();
            }
        });

        //---button close listener
        btnKembali.setOnClickListener(new DialogDismissListener(d));

        // Shown only after the list and every listener are in place.
        d.show();
    }
}
