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
public final class CategoryPickerOnClick implements View.OnClickListener {
    public final DebtFragment host;
    public final TextView categoryView;

    public CategoryPickerOnClick(DebtFragment fragment, TextView textView) {
        this.host = fragment;
        this.categoryView = textView;
    }

    /**
     * Picks a category through the person-picker layout. The chosen name goes to categoryView and
     * its id to host.selectedCategoryId, which is 0 when none is chosen.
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
        // The title, empty text and search hint are set here because the layout is shared with the
        // person picker.
        tvNamaDialog.setText(R.string.select_category);
        tvEmpty.setText(this.host.getString(R.string.empty_category));
        svSearch.setQueryHint(this.host.getString(R.string.category_name));
        // - Popup initial - //
        String query = "SELECT id_category,name_category FROM category;";
        final Cursor cursor = this.host.dbHelper.getReadableDatabase().rawQuery(query, null);
        // Index 0 is reserved for "not used", so row i goes to data[i+1] and its id to categoryIds[i];
        // list position p maps to categoryIds[p-1].
        String[] data = new String[cursor.getCount() + 1];
        // - Make a list of data - //
        if(cursor.getCount() != 0) {
            // categoryIds is replaced on every load, so it always matches the list last given to the
            // adapter.
            this.host.categoryIds = new int[cursor.getCount()];
            llEmpty.setVisibility(View.GONE);
            llProgress.setVisibility(View.VISIBLE);
            data[0] = host.getString(R.string.not_use);
            int i = 0;
            while(i < cursor.getCount()) {
                cursor.moveToPosition(i);
                this.host.categoryIds[i] = cursor.getInt(0);
                data[i + 1] = cursor.getString(1);
                ++i;
            }
            ArrayAdapter adapter = new ArrayAdapter(this.host.getContext(), android.R.layout.simple_list_item_1, data);
            lvData.setAdapter(adapter);
            llProgress.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            // With no categories a one-slot array keeps categoryIds non-null, and selectedCategoryId 0 stands
            // for no category.
            this.host.categoryIds = new int[1];
            this.host.selectedCategoryId = 0;
            data[0] = host.getString(R.string.not_use);
        }
        cursor.close();
        // - Search when query change - //
        svSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String text) {
                // - Popup search view - //
                String query = "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;";
                // The search text is bound as a parameter with % on both sides, so it matches
                // names containing it. An empty query matches every non-null name.
                Cursor cls = host.dbHelper.getReadableDatabase().rawQuery(query, new String[]{"%" + text + "%"});
                String[] data = new String[cls.getCount() + 1];
                // - Make a list of data - //
                data[0] = host.getString(R.string.not_use);
                if(cls.getCount() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    llProgress.setVisibility(View.VISIBLE);
                    // The ids are rebuilt together with data, so positions in the new list map to
                    // categoryIds[p-1].
                    host.categoryIds = new int[cls.getCount()];
                    for(int i = 0; i < cls.getCount(); ++i) {
                        cls.moveToPosition(i);
                        host.categoryIds[i] = cls.getInt(0);
                        data[i + 1] = cls.getString(1);
                    }
                    ArrayAdapter arr = new ArrayAdapter<>(host.getContext(), android.R.layout.simple_list_item_1, data);
                    lvData.setAdapter(arr);
                    llProgress.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    host.categoryIds = new int[1];
                    data[0] = host.getString(R.string.not_use);
                    lvData.setAdapter(new ArrayAdapter<>(host.getContext(), android.R.layout.simple_list_item_1, data));
                }
                return false;
            }
            @Override
            public final boolean onQueryTextSubmit(String text) {
                // - Popup search view - //
                String query = "SELECT id_category,name_category FROM category WHERE name_category LIKE ?;";
                // Submit repeats the typing lookup, so either path leaves categoryIds and the list in
                // step.
                Cursor cls = host.dbHelper.getReadableDatabase().rawQuery(query, new String[]{"%" + text + "%"});
                String[] data = new String[cls.getCount() + 1];
                // - Make a list of data - //
                data[0] = host.getString(R.string.not_use);
                if(cls.getCount() != 0) {
                    llEmpty.setVisibility(View.GONE);
                    llProgress.setVisibility(View.VISIBLE);
                    host.categoryIds = new int[cls.getCount()];
                    for(int i = 0; i < cls.getCount(); ++i) {
                        cls.moveToPosition(i);
                        host.categoryIds[i] = cls.getInt(0);
                        int nextIndex = i+1;
                        data[nextIndex] = cls.getString(1);
                    }
                    ArrayAdapter arr = new ArrayAdapter<>(host.getContext(), android.R.layout.simple_list_item_1, data);
                    lvData.setAdapter(arr);
                    llProgress.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    host.categoryIds = new int[1];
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
                // A new helper is assigned to host.dbHelper before this lookup reads from it.
                host.dbHelper = new DatabaseHelper(host.getContext());
                SQLiteDatabase db = host.dbHelper.getReadableDatabase();
                String val = host.getString(R.string.not_use);
                // This is reset first, so "not used" at position 0 or an id with no row leaves
                // selectedCategoryId at 0.
                host.selectedCategoryId = 0;
                if (position != 0) {
                    // The offset skips the "not used" entry, so position 1 reads categoryIds[0]. The
                    // id is an int taken from an earlier query.
                    query = "SELECT id_category,name_category FROM category WHERE id_category="+host.categoryIds[position-1]+";";
                    cls = db.rawQuery(query, null);
                    if (cls.getCount() != 0) {
                        cls.moveToFirst();
                        host.selectedCategoryId = cls.getInt(0);
                        val = cls.getString(1);
                    }
                    cls.close();
                }
                categoryView.setText(val);
                dialog.dismiss();
            }});
        // - Dismiss dialog - //
        btBack.setOnClickListener(new CategoryPickerCancelOnClick(dialog));
        dialog.show();
    }
}
