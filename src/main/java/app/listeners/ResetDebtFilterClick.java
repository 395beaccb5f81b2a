/*
 * Returns DebtActivity to the all-periods view. It highlights the all tab, sets the other three
 * tabs to white, restores every label and reloads the debts.
 */
package app.listeners;

import android.graphics.Color;
import android.view.View;

import com.drasato.debtreceivablebalance.DebtActivity;
import com.drasato.debtreceivablebalance.R;

import app.ui.dialog.DebtFragment;

public final class ResetDebtFilterClick implements View.OnClickListener
{
    public final DebtActivity activity;

    public ResetDebtFilterClick(DebtActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.allTab.setBackgroundColor(activity.getResources().getColor(R.color.primary));
        activity.dailyTab.setBackgroundColor(Color.WHITE);
        activity.monthlyTab.setBackgroundColor(Color.WHITE);
        activity.annualTab.setBackgroundColor(Color.WHITE);

        activity.allTab.setText(activity.getString(R.string.all));
        activity.monthlyTab.setText(activity.getString(R.string.monthly));
        activity.annualTab.setText(activity.getString(R.string.annual));
        // The daily label must be restored because DebtDatePickerClick replaces it with the picked
        // date.
        activity.dailyTab.setText(activity.getString(R.string.daily));

        // DebtLoadTask reads these from DebtFragment.instance, so the list shows every period again.
        DebtFragment.instance.filterType = "semua";
        DebtFragment.instance.searchActive = false;
        // The reload comes after the fragment fields change, so it runs with the reset values.
        activity.loadDebts();
    }
}
