/*
 * Resets the debt list's period filter to show every period. It highlights the All tab, restores
 * every tab's default label, clears search mode and reloads the list.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.view.View;

import com.drasato.debtreceivablebalance.R;

/**
 * "All" tab of the debt list: resets the period tabs and the period filter, then reloads the list.
 */
public final class ResetDebtFilterClickListener implements View.OnClickListener {
    public final DebtFragment fragment;

    public ResetDebtFilterClickListener(DebtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only the All tab gets the primary color, and the other tabs turn white.
        fragment.allDebtView.setBackgroundColor(fragment.getResources().getColor(R.color.primary));
        fragment.dailyDebtView.setBackgroundColor(Color.WHITE);
        fragment.monthlyDebtView.setBackgroundColor(Color.WHITE);
        fragment.annualDebtView.setBackgroundColor(Color.WHITE);

        fragment.allDebtView.setText(fragment.getString(R.string.all));
        fragment.monthlyDebtView.setText(fragment.getString(R.string.monthly));
        fragment.annualDebtView.setText(fragment.getString(R.string.annual));
        // This restores the daily label, which the date picker replaces with the chosen date.
        fragment.dailyDebtView.setText(fragment.getString(R.string.daily));

        // The load task reads these fields, so the list shows every period again.
        fragment.filterType = "semua";
        fragment.searchActive = false;
        fragment.loadDebts();
    }
}
