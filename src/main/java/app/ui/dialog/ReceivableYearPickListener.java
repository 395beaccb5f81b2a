/*
 * Handles a tap in the receivable year list. Unless items[0] holds the nothing_data text, it sets
 * the ReceivableFragment's annual filter to the tapped year, turns search mode off and reloads the
 * receivables. It then shows the year on the annual tab, restyles the four tabs and closes the
 * dialog. The empty case shows a receivable-specific toast instead.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

public final class ReceivableYearPickListener implements AdapterView.OnItemClickListener {
    public final ReceivableFragment fragment;
    public final String[] items;
    public final Dialog dialog;

    public ReceivableYearPickListener(ReceivableFragment receivableFragment, String[] strArr, Dialog dialog) {
        this.fragment = receivableFragment;
        this.items = strArr;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String[] strArr = this.items;
        String str = strArr[0];
        ReceivableFragment receivableFragment = this.fragment;
        // A placeholder in items[0] means the list has no data. The user gets a toast and the
        // dialog stays open.
        if (str.equals(receivableFragment.getString(R.string.nothing_data))) {
            Toast.makeText(receivableFragment.getActivity(), receivableFragment.getString(R.string.nothing_data_add_receivable_first), Toast.LENGTH_SHORT).show();
            return;
        }
        receivableFragment.filterType = "tahunan";
        // The tapped position picks the year straight from items, so position 1 makes filterDate
        // items[1].
        receivableFragment.filterDate = strArr[i];
        receivableFragment.searchActive = false;
        receivableFragment.loadReceivables();
        receivableFragment.annualView.setText(receivableFragment.filterDate);
        // Only the annual tab gets the primary color, and the other tabs get their default labels
        // back.
        receivableFragment.allReceivableView.setBackgroundColor(Color.WHITE);
        receivableFragment.dailyView.setBackgroundColor(Color.WHITE);
        receivableFragment.monthlyView.setBackgroundColor(Color.WHITE);
        receivableFragment.annualView.setBackgroundColor(receivableFragment.getResources().getColor(R.color.primary));
        receivableFragment.allReceivableView.setText(receivableFragment.getString(R.string.all));
        receivableFragment.monthlyView.setText(receivableFragment.getString(R.string.monthly));
        receivableFragment.dailyView.setText(receivableFragment.getString(R.string.daily));
        this.dialog.dismiss();
    }
}
