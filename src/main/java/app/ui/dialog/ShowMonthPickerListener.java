/*
 * Opens a dialog for picking a report month and year for the CalendarFragment. The twelve month
 * names from the default locale fill a list. A spinner is filled with the distinct year prefixes
 * of stored debt dates, or of receivable dates when the debt table is empty. Tapping a month is
 * handled by MonthSpinnerItemClickListener, which is given the spinner, the dialog and the month
 * list, so it can see the year chosen at that moment.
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
import android.widget.TextView;

import com.drasato.debtreceivablebalance.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public final class ShowMonthPickerListener implements View.OnClickListener{
    public final CalendarFragment fragment;

    public ShowMonthPickerListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Read-only access is enough, because this listener only runs SELECT queries.
        SQLiteDatabase DB = fragment.databaseHelper.getReadableDatabase();
        ArrayList tempMonthArray = new ArrayList();
        DateFormatSymbols dfs = new DateFormatSymbols();
        // Month names follow the default locale. List position n is the month with zero-based
        // index n; the blank thirteenth entry of getMonths is left out.
        String[] months = dfs.getMonths();

        for(int m = 0; m < 12; ++m) {
            String month = months[m];
            // Each month name is also printed to standard output.
            System.out.println("month = " + month);
            tempMonthArray.add(months[m]);
        }

        final Dialog dialog = new Dialog(this.fragment.getActivity());
        // Window.FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_pilih_bulan_laporan);
        dialog.setCancelable(true);
        Button kembali = dialog.findViewById(R.id.btn_kembali);
        TextView tvBulan = dialog.findViewById(R.id.tv_bulan);
        ListView lvBulan = dialog.findViewById(R.id.lv_bulan);
        final Spinner spinner = dialog.findViewById(R.id.spn_tahun_lpblaporan);
        // In SQLite, SUBSTR starting at 0 with length 5 yields the first four characters of each
        // date. DISTINCT with a descending date order lists the newest prefix first.
        String selectQuery = "SELECT DISTINCT SUBSTR(date_debt,0,5) FROM debt ORDER BY date_debt DESC;";
        String[] yearItem = null;
        Cursor cursor = DB.rawQuery(selectQuery, null);
        // Receivable dates are used only when debt has no rows. If debt has any rows, years that
        // appear only in receivables are not listed.
        if (cursor.getCount() == 0) {
            cursor.close();
            selectQuery = "SELECT DISTINCT SUBSTR(date_receivable,0,5) FROM receivable ORDER BY date_receivable DESC;";
            cursor = DB.rawQuery(selectQuery, null);
        }

        // With no data in either table, the spinner gets a single nothing_data entry.
        if (cursor.getCount() == 0) {
            yearItem = new String[]{this.fragment.getResources().getString(R.string.nothing_data)};
        } else {
            yearItem = new String[cursor.getCount()];

            for(int counter = 0; counter < cursor.getCount(); ++counter) {
                cursor.moveToPosition(counter);
                yearItem[counter] = cursor.getString(0);
            }
        }

        cursor.close();
        // Keeps the first occurrence of each value in cursor order. For example, 2024, 2024, 2023
        // becomes 2024, 2023.
        ArrayList uniqueOrder = new ArrayList();

        for(int x = 0; x < yearItem.length; ++x) {
            if (!uniqueOrder.contains(yearItem[x])) {
                uniqueOrder.add(yearItem[x]);
            }
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(this.fragment.getActivity(), android.R.layout.simple_spinner_item, uniqueOrder);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        ArrayAdapter monthArray = new ArrayAdapter(this.fragment.getActivity(), android.R.layout.simple_list_item_1, tempMonthArray);
        lvBulan.setAdapter(monthArray);
        // The month list's positions match the zero-based month indexes, so position 0 is the
        // first month.
        lvBulan.setOnItemClickListener(new MonthSpinnerItemClickListener(this.fragment, spinner, dialog, tempMonthArray));
        // The back button closes the dialog without choosing a month.
        kembali.setOnClickListener(new app.debt.ui.CloseDialogClickListener(dialog));
        dialog.show();
    }
}
