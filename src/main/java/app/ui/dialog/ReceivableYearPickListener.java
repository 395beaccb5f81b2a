package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

/**
 * Handles a year pick for the receivable list: sets an annual filter, reloads and highlights the
 * annual tab.
 */
public final class ReceivableYearPickListener implements AdapterView.OnItemClickListener {
    public final ReceivableFragment fragment;
    public final String[] items;
    public final Dialog dialog;

    public ReceivableYearPickListener(ReceivableFragment receivableFormFragment, String[] strArr, Dialog dialog) {
        this.fragment = receivableFormFragment;
        this.items = strArr;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        String[] strArr = this.items;
        String str = strArr[0];
        ReceivableFragment receivableFormFragment = this.fragment;
        // items[0] equal to the nothing_data text marks an empty list. A toast asks to add a
        // receivable first and the dialog stays open.
        if (str.equals(receivableFormFragment.getString(R.string.nothing_data))) {
            Toast.makeText(receivableFormFragment.getActivity(), receivableFormFragment.getString(R.string.nothing_data_add_receivable_first), Toast.LENGTH_SHORT).show();
            return;
        }
        receivableFormFragment.filterType = "tahunan";
        // i indexes items, so the adapter must show the same array in the same order.
        receivableFormFragment.headerText = strArr[i];
        // Set before loadReceivables so the year filter, not the search, drives the reload.
        receivableFormFragment.searchActive = false;
        receivableFormFragment.loadReceivables();
        receivableFormFragment.annualView.setText(receivableFormFragment.headerText);
        // -1 is opaque white. Only the annual tab gets the primary color, and the other tabs get
        // their default labels back.
        receivableFormFragment.allReceivableView.setBackgroundColor(-1);
        receivableFormFragment.dailyView.setBackgroundColor(-1);
        receivableFormFragment.monthlyView.setBackgroundColor(-1);
        receivableFormFragment.annualView.setBackgroundColor(receivableFormFragment.getResources().getColor(R.color.primary));
        receivableFormFragment.allReceivableView.setText(receivableFormFragment.getString(R.string.all));
        receivableFormFragment.monthlyView.setText(receivableFormFragment.getString(R.string.monthly));
        receivableFormFragment.dailyView.setText(receivableFormFragment.getString(R.string.daily));
        this.dialog.dismiss();
    }
}
