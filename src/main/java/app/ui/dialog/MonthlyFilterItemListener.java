package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.DialogFactory;

/**
 * Handles a month pick for the debt list. It builds a monthly filter from the tapped month and the
 * spinner's selection, reloads and highlights the monthly tab.
 */
public final class MonthlyFilterItemListener implements AdapterView.OnItemClickListener {
    public final DebtFragment fragment;
    public final String[] sortOrder;
    public final Spinner monthSpinner;
    public final List monthNames;
    public final Dialog dialog;

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String[] strArr = this.sortOrder;
        String str = strArr[0];
        DebtFragment debtFormFragment = this.fragment;
        // sortOrder[0] equal to the nothing_data text marks an empty list. Only a toast appears
        // and the dialog stays open.
        if (str.equals(debtFormFragment.getString(R.string.nothing_data))) {
            Toast.makeText(debtFormFragment.getActivity(), debtFormFragment.getString(R.string.nothing_data_add_debt_or_receivable_first), Toast.LENGTH_SHORT).show();
            return;
        }
        String obj = this.monthSpinner.getSelectedItem().toString();
        // Position i becomes the zero-padded month i+1: 0 gives "01", 4 gives "05", 11 gives "12".
        // Any other position falls back to "01".
        String str2 = "01";
        switch (i) {
            case 1:
                str2 = "02";
                break;
            case 2:
                str2 = "03";
                break;
            case 3:
                str2 = "04";
                break;
            case 4:
                str2 = "05";
                break;
            case 5:
                str2 = "06";
                break;
            case 6:
                str2 = "07";
                break;
            case 7:
                str2 = "08";
                break;
            case 8:
                str2 = "09";
                break;
            case 9:
                str2 = "10";
                break;
            case 10:
                str2 = "11";
                break;
            case 11:
                str2 = "12";
                break;
        }
        // monthNames needs an entry at i, or get throws.
        debtFormFragment.monthlyDebtView.setText(((String) this.monthNames.get(i)) + " " + obj);
        debtFormFragment.filterType = "bulanan";
        debtFormFragment.headerText = DialogFactory.concat(obj, "-", str2);
        // Set before loadDebts so the month filter, not the search, drives the reload.
        debtFormFragment.searchActive = false;
        debtFormFragment.loadDebts();
        // -1 is opaque white. Only the monthly tab gets the primary color, and the other tabs get
        // their default labels back.
        debtFormFragment.allDebtView.setBackgroundColor(-1);
        debtFormFragment.dailyDebtView.setBackgroundColor(-1);
        debtFormFragment.monthlyDebtView.setBackgroundColor(debtFormFragment.getResources().getColor(R.color.primary));
        debtFormFragment.annualDebtView.setBackgroundColor(-1);
        debtFormFragment.allDebtView.setText(debtFormFragment.getString(R.string.all));
        debtFormFragment.annualDebtView.setText(debtFormFragment.getString(R.string.annual));
        debtFormFragment.dailyDebtView.setText(debtFormFragment.getString(R.string.daily));
        this.dialog.dismiss();
    }

    public MonthlyFilterItemListener(DebtFragment debtFormFragment, String[] strArr, Spinner spinner, ArrayList arrayList, Dialog dialog) {
        this.fragment = debtFormFragment;
        this.sortOrder = strArr;
        this.monthSpinner = spinner;
        this.monthNames = arrayList;
        this.dialog = dialog;
    }
}
