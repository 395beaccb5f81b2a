/*
 * Reuses the month-picker layout as a year picker for a DebtFragment. The year spinner row is
 * hidden, the heading is set to select_year, and the list is filled with the distinct years from
 * the debt table. Tapping a year goes to DebtYearPickListener with the year array and the dialog,
 * and the back button goes through DialogCancelListener.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.listeners.DialogFactory;
import database.DatabaseHelper;

import com.drasato.debtreceivablebalance.R;

public final class YearPickerClickListener implements View.OnClickListener {

    public final DebtFragment fragment;

    public YearPickerClickListener(final DebtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {

        DebtFragment debtFragment = fragment;

        Dialog dialog = new Dialog(debtFragment.getActivity());

        // setupDialog returns the view for the lv_bulan id, which is cast to ListView.
        final ListView listView = (ListView) DialogFactory.setupDialog(
                dialog,
                Window.FEATURE_NO_TITLE,
                R.layout.layout_pilih_bulan_laporan,
                R.id.lv_bulan
        );

        final LinearLayout linearLayout = dialog.findViewById(R.id.ll_tahun_laporanfrag);
        Spinner spinner = dialog.findViewById(R.id.spn_tahun_lpblaporan);
        final Button button = dialog.findViewById(R.id.btn_kembali);
        TextView textView = dialog.findViewById(R.id.tv_bulan);
        // Supplies both the column suffix and the table name in the query.
        final String table = "debt";

        linearLayout.setVisibility(View.GONE);
        textView.setText(R.string.select_year);

        debtFragment.dbHelper = new DatabaseHelper(debtFragment.getActivity());
        SQLiteDatabase database = debtFragment.dbHelper.getReadableDatabase();
        String[] years = null;
        // SUBSTR(x,0,5) returns the first four characters, the year part of a yyyy-MM-dd date.
        // Unlike the month picker, the values are used as returned, with no further substring.
        Cursor yearCursor = database.rawQuery("SELECT DISTINCT SUBSTR(date_" + table + ",0,5) FROM " + table + " GROUP BY SUBSTR(date_" + table + ",0,5);", null);
        // With no debt rows, the list shows one nothing_data entry and DebtYearPickListener
        // receives that one-element array.
        if (yearCursor.getCount() == 0) {
            years = new String[]{debtFragment.getString(R.string.nothing_data)};
        } else {
            years = new String[yearCursor.getCount()];
            for (int i = 0; i < yearCursor.getCount(); ++i) {
                yearCursor.moveToPosition(i);
                years[i] = yearCursor.getString(0);
            }
        }
        yearCursor.close();
        listView.setAdapter(new ArrayAdapter(debtFragment.getActivity(), android.R.layout.simple_list_item_1, years));
        listView.setOnItemClickListener(new DebtYearPickListener(debtFragment, years, dialog));
        button.setOnClickListener(new DialogCancelListener(dialog));
        dialog.show();
    }
}
