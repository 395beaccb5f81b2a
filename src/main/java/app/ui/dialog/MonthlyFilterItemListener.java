/*
 * Handles a tap in the month list of the debt filter dialog. It pairs the tapped month position
 * with the year chosen in the spinner, sets the DebtFragment's monthly filter to that year and
 * month, turns search mode off and reloads the debts. It then labels the monthly tab with the
 * month name and year, restyles all four tabs and closes the dialog. The years array is used only
 * to detect the empty-data placeholder.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.DialogFactory;

public final class MonthlyFilterItemListener implements AdapterView.OnItemClickListener {
    public final DebtFragment fragment;
    public final String[] years;
    public final Spinner yearSpinner;
    /**
     * Month names in list order. The tapped position indexes this list, so it needs at least
     * position plus one entries.
     */
    public final List monthNames;
    public final Dialog dialog;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String[] strArr = this.years;
        String str = strArr[0];
        DebtFragment debtFragment = this.fragment;
        // years[0] equal to the nothing_data text marks an empty list. Only a toast appears
        // and the dialog stays open.
        if (str.equals(debtFragment.getString(R.string.nothing_data))) {
            Toast.makeText(debtFragment.getActivity(), debtFragment.getString(R.string.nothing_data_add_debt_or_receivable_first), Toast.LENGTH_SHORT).show();
            return;
        }
        // The spinner needs a selected item, since toString is called on it directly.
        String year = this.yearSpinner.getSelectedItem().toString();
        String month = "01";
        // The position becomes a two-digit month: 0 keeps 01, 3 gives 04 and 11 gives 12. Any
        // other position also keeps 01.
        switch (i) {
            case 1:
                month = "02";
                break;
            case 2:
                month = "03";
                break;
            case 3:
                month = "04";
                break;
            case 4:
                month = "05";
                break;
            case 5:
                month = "06";
                break;
            case 6:
                month = "07";
                break;
            case 7:
                month = "08";
                break;
            case 8:
                month = "09";
                break;
            case 9:
                month = "10";
                break;
            case 10:
                month = "11";
                break;
            case 11:
                month = "12";
                break;
        }
        // The tab shows the month name from monthNames and the spinner year, separated by one
        // space.
        debtFragment.monthlyDebtView.setText(this.monthNames.get(i) + " " + year);
        debtFragment.filterType = "bulanan";
        // filterDate is the year, a hyphen and the two-digit month, so position 3 with spinner
        // year Y gives Y-04.
        debtFragment.filterDate = DialogFactory.concat(year, "-", month);
        debtFragment.searchActive = false;
        debtFragment.loadDebts();
        // Only the monthly tab gets the primary color, and the other tabs get their default
        // labels back.
        debtFragment.allDebtView.setBackgroundColor(Color.WHITE);
        debtFragment.dailyDebtView.setBackgroundColor(Color.WHITE);
        debtFragment.monthlyDebtView.setBackgroundColor(debtFragment.getResources().getColor(R.color.primary));
        debtFragment.annualDebtView.setBackgroundColor(Color.WHITE);
        debtFragment.allDebtView.setText(debtFragment.getString(R.string.all));
        debtFragment.annualDebtView.setText(debtFragment.getString(R.string.annual));
        debtFragment.dailyDebtView.setText(debtFragment.getString(R.string.daily));
        this.dialog.dismiss();
    }

    public MonthlyFilterItemListener(DebtFragment debtFragment, String[] strArr, Spinner spinner, ArrayList arrayList, Dialog dialog) {
        this.fragment = debtFragment;
        this.years = strArr;
        this.yearSpinner = spinner;
        this.monthNames = arrayList;
        this.dialog = dialog;
    }
}
