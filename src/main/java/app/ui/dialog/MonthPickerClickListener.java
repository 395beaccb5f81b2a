/*
 * Opens a month-picking dialog for a ReceivableFragment: a list of the twelve locale month names
 * and a spinner of the years found in the receivable table. The years come from one SQLite query,
 * are cut to four characters and have repeats removed for the spinner. A tap on a month goes to
 * MonthPickItemListener together with the raw year array, the spinner, the month list and the
 * dialog, and the back button dismisses the dialog.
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

import database.DatabaseHelper;

import com.drasato.debtreceivablebalance.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public final class MonthPickerClickListener implements View.OnClickListener {

    public final ReceivableFragment fragment;

    public MonthPickerClickListener(final ReceivableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {

        ReceivableFragment receivableFragment = fragment;

        ArrayList<String> months = new ArrayList<>();

        // getMonths returns 13 entries, the last one blank. Only the 12 months are added, so list
        // position i matches monthNames[i], with 0 as the first month.
        String[] monthNames = new DateFormatSymbols().getMonths();

        for (int i = 0; i < 12; ++i) {
            months.add(monthNames[i]);
        }

        Dialog dialog = new Dialog(receivableFragment.getActivity());

        // Window.FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_pilih_bulan_laporan);

        final LinearLayout linearLayout = dialog.findViewById(R.id.ll_tahun_laporanfrag);

        final Button button = dialog.findViewById(R.id.btn_kembali);
        final ListView listView = dialog.findViewById(R.id.lv_bulan);
        final Spinner spinner = dialog.findViewById(R.id.spn_tahun_lpblaporan);

        String[] tempYears;
        // Replaces the fragment's dbHelper with a new helper before querying.
        receivableFragment.dbHelper = new DatabaseHelper(receivableFragment.getActivity());

        SQLiteDatabase database = receivableFragment.dbHelper.getReadableDatabase();
        // In SQLite, SUBSTR(x,0,5) starts just before the first character, so it returns the first
        // four characters, which is the year of a yyyy-MM-dd date. GROUP BY gives one row per
        // year.
        Cursor cursor = database.rawQuery(
                "SELECT DISTINCT SUBSTR(date_" + "receivable" + ",0,5) FROM " + "receivable" +
                        " GROUP BY SUBSTR(date_" + "receivable" + ",0,5);", null);

        // With no rows the array holds a single nothing_data entry, so the spinner and the item
        // listener still get one element.
        if (cursor.getCount() == 0) {
            tempYears = new String[]{receivableFragment.getString(R.string.nothing_data)};
        } else {
            tempYears = new String[cursor.getCount()];
            for (int i = 0; i < cursor.getCount(); ++i) {
                cursor.moveToPosition(i);
                // Assumes each value is at least four characters long; substring(0, 4) throws
                // otherwise.
                tempYears[i] = cursor.getString(0).substring(0, 4);

            }
        }

        cursor.close();

        // Removes repeats while keeping the order in which years first appear.
        final ArrayList<String> uniqueYears = new ArrayList<>();

        for (int i = 0; i < tempYears.length; ++i) {
            if (!uniqueYears.contains(tempYears[i])) {
                uniqueYears.add(tempYears[i]);
            }
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(receivableFragment.getActivity(),
                android.R.layout.simple_spinner_item, uniqueYears);

        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(arrayAdapter);

        listView.setAdapter(new ArrayAdapter(receivableFragment.getActivity(), android.R.layout.simple_list_item_1, months));
        // Receives tempYears rather than the deduplicated uniqueYears list that the spinner shows.
        listView.setOnItemClickListener(new MonthPickItemListener(receivableFragment, tempYears, spinner, months, dialog));

        button.setOnClickListener(new MonthPickerDismissListener(dialog));
        dialog.show();
    }
}
