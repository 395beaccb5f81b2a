/*
 * Handles a tap in the debt year list. Unless items[0] holds the nothing_data text, it switches
 * the DebtFragment to the annual filter for the tapped year, turns search mode off and reloads the
 * debts. It then shows the year on the annual tab, restyles the four tabs and closes the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

public final class DebtYearPickListener implements AdapterView.OnItemClickListener {
    public final DebtFragment fragment;
    public final String[] items;
    public final Dialog dialog;

    public DebtYearPickListener(DebtFragment debtFragment, String[] strArr, Dialog dialog) {
        this.fragment = debtFragment;
        this.items = strArr;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String[] strArr = this.items;
        String str = strArr[0];
        DebtFragment debtFragment = this.fragment;
        // A placeholder in the first slot means there is no data. The user gets a toast and the
        // dialog is left open for another choice.
        if (str.equals(debtFragment.getString(R.string.nothing_data))) {
            Toast.makeText(debtFragment.getActivity(), debtFragment.getString(R.string.nothing_data_add_debt_or_receivable_first), Toast.LENGTH_SHORT).show();
            return;
        }
        debtFragment.filterType = "tahunan";
        // The tapped position indexes items directly, so position 2 makes filterDate items[2].
        debtFragment.filterDate = strArr[i];
        debtFragment.searchActive = false;
        debtFragment.loadDebts();
        debtFragment.annualDebtView.setText(debtFragment.filterDate);
        // Only the annual tab gets the primary color, and the other tabs get their default labels
        // back.
        debtFragment.allDebtView.setBackgroundColor(Color.WHITE);
        debtFragment.dailyDebtView.setBackgroundColor(Color.WHITE);
        debtFragment.monthlyDebtView.setBackgroundColor(Color.WHITE);
        debtFragment.annualDebtView.setBackgroundColor(debtFragment.getResources().getColor(R.color.primary));
        debtFragment.allDebtView.setText(debtFragment.getString(R.string.all));
        debtFragment.monthlyDebtView.setText(debtFragment.getString(R.string.monthly));
        debtFragment.dailyDebtView.setText(debtFragment.getString(R.string.daily));
        this.dialog.dismiss();
    }
}
