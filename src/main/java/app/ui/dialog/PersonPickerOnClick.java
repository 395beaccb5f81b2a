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

import app.listeners.DialogFactory;
import database.DatabaseHelper;

// - Event - //
public final class PersonPickerOnClick implements View.OnClickListener {
    public final CalendarFragment host;
    public final TextView personView;

    public PersonPickerOnClick(CalendarFragment fragment, TextView textView) {
        this.host = fragment;
        this.personView = textView;
    }

    /**
     * Shows every person behind a leading "not used" entry. The chosen name goes to personView and
     * its id to host.selectedPersonId, which is 0 when none is chosen.
     */
    @Override
    public final void onClick(View view) {
        final Dialog dialog = new Dialog(this.host.getContext());
        // - Binding - // (ll = linear layout, lv=list view, tv=text view, btn=button & sv=search view)
        final TextView tvEmpty = (TextView) DialogFactory.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_person,
                R.id.tv_empty);
        final Button btBack = dialog.findViewById(R.id.btn_kembali_lpmitra);
        final LinearLayout llEmpty = dialog.findViewById(R.id.ll_kosong);
        final LinearLayout llProgress = dialog.findViewById(R.id.ll_progress);
        final ListView lvData = dialog.findViewById(R.id.lv_lpmitra);
        final SearchView svSearch = dialog.findViewById(R.id.sv_lpmitra);
        final TextView tvNamaDialog = dialog.findViewById(R.id.tv_nama_lpmitra);
        // - Inital view - //
        llProgress.setVisibility(View.GONE);
        tvNamaDialog.setText(R.string.select_person);
        // - Popup initial - //
        String query = "SELECT id_person,name_person FROM person;";
        final Cursor cursor = this.host.databaseHelper.getReadableDatabase().rawQuery(query, null);
        // There is one slot more than rows because index 0 holds "not used". Row i goes to
        // data[i+1] and its id to personIds[i], so list position p maps to personIds[p-1].
        String[] data = new String[cursor.getCount() + 1];
        // - Make a list of data - //
        if(cursor.getCount() != 0) {
            // personIds is replaced, not appended, so its ids follow the rows of the latest query.
            this.host.personIds = new int[cursor.getCount()];
            llEmpty.setVisibility(View.GONE);
            llProgress.setVisibility(View.VISIBLE);
            data[0] = host.getString(R.string.not_use);
            int i = 0;
            while(i < cursor.getCount()) {
                cursor.moveToPosition(i);
                this.host.personIds[i] = cursor.getInt(0);
                data[i + 1] = cursor.getString(1);
                ++i;
            }
            ArrayAdapter adapter = new ArrayAdapter(this.host.getContext(), android.R.layout.simple_list_item_1, data);
            lvData.setAdapter(adapter);
            llProgress.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            // With no rows a one-slot array keeps personIds non-null, and selectedPersonId 0 stands for
            // no person.
            this.host.personIds = new int[1];
            this.host.selectedPersonId = 0;
            data[0] = host.getString(R.string.not_use);
        }
        // - Search when query change - //
        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String text) {
                // - Popup search view - //
                String query = "SELECT id_person,name_person FROM person WHERE name_person LIKE ?;";
                // The text is bound as a parameter and wrapped in % so it matches anywhere in the
                // name. An empty query matches every non-null name.
                Cursor cls = host.databaseHelper.getReadableDatabase().rawQuery(query, new String[]{"%" + text + "%"});
                String[] data = new String[cls.getCount() + 1];
                // - Make a list of data - //
                data[0] = host.getString(R.string.not_use);
                if(cls.getCount() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    llProgress.setVisibility(View.VISIBLE);
                    // personIds is rebuilt with the results, so position p in the new list still
                    // maps to personIds[p-1].
                    host.personIds = new int[cls.getCount()];
                    for(int i = 0; i < cls.getCount(); ++i) {
                        cls.moveToPosition(i);
                        host.personIds[i] = cls.getInt(0);
                        data[i + 1] = cls.getString(1);
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(host.getContext(), android.R.layout.simple_list_item_1, data);
                    lvData.setAdapter(arrayAdapter);
                    llProgress.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    host.personIds = new int[1];
                    data[0] = host.getString(R.string.not_use);
                    lvData.setAdapter(new ArrayAdapter<>(host.getContext(), android.R.layout.simple_list_item_1, data));
                }
                return false;
            }
            @Override
            public final boolean onQueryTextSubmit(String text) {
                // - Popup search view - //
                String query = "SELECT id_person,name_person FROM person WHERE name_person LIKE ?;";
                // Submit runs the same lookup as typing, so both paths keep personIds and the list
                // in step.
                Cursor cls = host.databaseHelper.getReadableDatabase().rawQuery(query, new String[]{"%" + text + "%"});
                String[] data = new String[cls.getCount() + 1];
                // - Make a list of data - //
                data[0] = host.getString(R.string.not_use);
                if(cls.getCount() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    llProgress.setVisibility(View.VISIBLE);
                    host.personIds = new int[cls.getCount()];
                    for(int i = 0; i < cls.getCount(); ++i) {
                        cls.moveToPosition(i);
                        host.personIds[i] = cls.getInt(0);
                        int nextIndex = i+1;
                        data[nextIndex] = cls.getString(1);
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter<>(host.getContext(), android.R.layout.simple_list_item_1, data);
                    lvData.setAdapter(arrayAdapter);
                    llProgress.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    host.personIds = new int[1];
                    data[0] = host.getString(R.string.not_use);
                    lvData.setAdapter(new ArrayAdapter<>(host.getContext(), android.R.layout.simple_list_item_1, data));
                }
                return false;
            }
        });
        // - Item popup onclick - //
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                dialog.dismiss();
                String query;
                Cursor cls;
                // A new helper is assigned to host.databaseHelper before this lookup reads from
                // it.
                host.databaseHelper = new DatabaseHelper(host.getContext());
                SQLiteDatabase db = host.databaseHelper.getReadableDatabase();
                String val = host.getString(R.string.not_use);
                // This is reset first, so "not used" (position 0) or an id with no row leaves
                // selectedPersonId at 0.
                host.selectedPersonId = 0;
                if (position != 0) {
                    // The offset skips the "not used" entry, so position 3 reads personIds[2]. The
                    // id is an int taken from an earlier query.
                    query = "SELECT id_person,name_person FROM person WHERE id_person="+host.personIds[position-1]+";";
                    cls = db.rawQuery(query, null);
                    if (cls.getCount() != 0) {
                        cls.moveToFirst();
                        host.selectedPersonId = cls.getInt(0);
                        val = cls.getString(1);
                    }
                    cls.close();
                }
                personView.setText(val);
                dialog.dismiss();
            }});
        // - Dismiss dialog - //
        btBack.setOnClickListener(new DialogCancelOnClick(dialog));
        dialog.show();
    }
}
