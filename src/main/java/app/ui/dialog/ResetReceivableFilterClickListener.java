/*
 * Handles a tap on the All tab of a ReceivableFragment by writing straight into that fragment's
 * public tab views and filter fields, then calling its loadReceivables. Colors and labels are
 * restored first. The two filter fields are set last, just before the reload, so the load reads
 * the reset state.
 */
package app.ui.dialog;

import android.graphics.Color;
import android.view.View;

import com.drasato.debtreceivablebalance.R;

/**
 * "All" tab of the receivable list: resets the period tabs and the period filter, then reloads
 * the list.
 */
public final class ResetReceivableFilterClickListener implements View.OnClickListener {
    /**
     * Every view and field the click touches is reached through this reference, so the fragment's
     * tab views must be bound before the first click.
     */
    public final ReceivableFragment fragment;

    public ResetReceivableFilterClickListener(ReceivableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only the All tab gets the primary color, and the other tabs turn white.
        fragment.allReceivableView.setBackgroundColor(fragment.getResources().getColor(R.color.primary));
        fragment.dailyView.setBackgroundColor(Color.WHITE);
        fragment.monthlyView.setBackgroundColor(Color.WHITE);
        fragment.annualView.setBackgroundColor(Color.WHITE);

        fragment.allReceivableView.setText(fragment.getString(R.string.all));
        fragment.monthlyView.setText(fragment.getString(R.string.monthly));
        fragment.annualView.setText(fragment.getString(R.string.annual));
        // This restores the daily label, which the date picker replaces with the chosen date.
        fragment.dailyView.setText(fragment.getString(R.string.daily));

        // The load task reads these fields, so the list shows every period again.
        fragment.filterType = "semua";
        fragment.searchActive = false;
        fragment.loadReceivables();
    }
}
