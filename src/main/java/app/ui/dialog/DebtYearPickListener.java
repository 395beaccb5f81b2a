package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

/**
 * Handles a year pick for the debt list: sets an annual filter, reloads and highlights the annual
 * tab.
 */
public final class DebtYearPickListener implements AdapterView.OnItemClickListener {
    public final DebtFragment fragment;
    public final String[] items;
    public final Dialog dialog;

    public DebtYearPickListener(DebtFragment debtFormFragment, String[] strArr, Dialog dialog) {
        this.fragment = debtFormFragment;
        this.items = strArr;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String[] strArr = this.items;
        String str = strArr[0];
        DebtFragment debtFormFragment = this.fragment;
        // items[0] equal to the nothing_data text marks an empty list. Only a toast appears and
        // the dialog stays open.
        if (str.equals(debtFormFragment.getString(R.string.nothing_data))) {
            Toast.makeText(debtFormFragment.getActivity(), debtFormFragment.getString(R.string.nothing_data_add_debt_or_receivable_first), Toast.LENGTH_SHORT).show();
            return;
        }
        debtFormFragment.filterType = "tahunan";
        // i indexes items, so the adapter must show the same array in the same order.
        debtFormFragment.headerText = strArr[i];
        // Set before loadDebts so the year filter, not the search, drives the reload.
        debtFormFragment.searchActive = false;
        debtFormFragment.loadDebts();
        debtFormFragment.annualDebtView.setText(debtFormFragment.headerText);
        // -1 is opaque white. Only the annual tab gets the primary color, and the other tabs get
        // their default labels back.
        debtFormFragment.allDebtView.setBackgroundColor(-1);
        debtFormFragment.dailyDebtView.setBackgroundColor(-1);
        debtFormFragment.monthlyDebtView.setBackgroundColor(-1);
        debtFormFragment.annualDebtView.setBackgroundColor(debtFormFragment.getResources().getColor(R.color.primary));
        debtFormFragment.allDebtView.setText(debtFormFragment.getString(R.string.all));
        debtFormFragment.monthlyDebtView.setText(debtFormFragment.getString(R.string.monthly));
        debtFormFragment.dailyDebtView.setText(debtFormFragment.getString(R.string.daily));
        this.dialog.dismiss();
    }
}
