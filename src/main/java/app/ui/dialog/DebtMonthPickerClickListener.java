/*
 * Builds a dialog for picking a debt month: a list of the locale's twelve month names and a year
 * spinner. The spinner's years are read from the distinct year prefixes of debt dates. When the
 * debt table is empty, the spinner holds the nothing_data text instead. Month taps go to
 * MonthlyFilterItemListener, which gets the raw year array, the spinner and the dialog; the back
 * button only closes the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import database.DatabaseHelper;

import com.drasato.debtreceivablebalance.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

/**
 * Monthly tab of the debt list, the debt twin of MonthPickerClickListener: shows a month list and
 * a year spinner built from the debt table. A tap is handled by MonthlyFilterItemListener.
 */
public final class DebtMonthPickerClickListener implements View.OnClickListener {

    public final DebtFragment fragment;

    public DebtMonthPickerClickListener(DebtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> months = new ArrayList<>();
        // getMonths ends with a blank thirteenth entry, which is left out.
        String[] monthNames = new DateFormatSymbols().getMonths();
        for (int i = 0; i < 12; ++i) {
            months.add(monthNames[i]);
        }

        Dialog dialog = new Dialog(fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_pilih_bulan_laporan);

        Button button = dialog.findViewById(R.id.btn_kembali);
        ListView listView = dialog.findViewById(R.id.lv_bulan);
        Spinner spinner = dialog.findViewById(R.id.spn_tahun_lpblaporan);

        String[] tempYears;
        // Replaces fragment.dbHelper with a new helper before the query.
        fragment.dbHelper = new DatabaseHelper(fragment.getActivity());
        SQLiteDatabase database = fragment.dbHelper.getReadableDatabase();
        // In SQLite, SUBSTR from position 0 with length 5 yields the first four characters, which
        // is the year part of a yyyy-MM-dd date.
        Cursor cursor = database.rawQuery(
                "SELECT DISTINCT SUBSTR(date_debt,0,5) FROM debt GROUP BY SUBSTR(date_debt,0,5);", null);
        // With no rows, the nothing_data text becomes the only spinner entry, so the dialog still
        // opens.
        if (cursor.getCount() == 0) {
            tempYears = new String[]{fragment.getString(R.string.nothing_data)};
        } else {
            tempYears = new String[cursor.getCount()];
            for (int i = 0; i < cursor.getCount(); ++i) {
                cursor.moveToPosition(i);
                // substring(0, 4) keeps the four-character year from each row.
                tempYears[i] = cursor.getString(0).substring(0, 4);
            }
        }
        cursor.close();

        // Removes duplicates while keeping first-seen order.
        ArrayList<String> uniqueYears = new ArrayList<>();
        for (int i = 0; i < tempYears.length; ++i) {
            if (!uniqueYears.contains(tempYears[i])) {
                uniqueYears.add(tempYears[i]);
            }
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(fragment.getActivity(),
                android.R.layout.simple_spinner_item, uniqueYears);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);

        listView.setAdapter(new ArrayAdapter<String>(fragment.getActivity(), android.R.layout.simple_list_item_1, months));
        // Gets tempYears before deduplication and in query order, next to the spinner that shows
        // uniqueYears.
        listView.setOnItemClickListener(new MonthlyFilterItemListener(fragment, tempYears, spinner, months, dialog));

        button.setOnClickListener(new MonthPickerDismissListener(dialog));
        dialog.show();
    }
}
