/*
 * Handles a tap in the home screen's month list. It combines the tapped month with the spinner's
 * year into a "yyyy-MM" key, sets CalendarFragment's label and reloads its totals.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.drasato.debtreceivablebalance.R;

import java.util.ArrayList;

/**
 * Month list of the home screen's month picker: the tapped month of the year chosen in the spinner
 * becomes the month whose totals CalendarFragment shows.
 */
public final class MonthSpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final CalendarFragment fragment;
    public final Spinner yearSpinner;
    public final Dialog dialog;
    public final ArrayList monthNames;

    public MonthSpinnerItemClickListener(CalendarFragment fragment, Spinner yearSpinner, Dialog dialog, ArrayList monthNames) {
        this.fragment = fragment;
        this.yearSpinner = yearSpinner;
        this.dialog = dialog;
        this.monthNames = monthNames;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selected spinner item is read as text at tap time, so a year changed after the
        // dialog opened still counts.
        String year = yearSpinner.getSelectedItem().toString();
        // The spinner holds only the nothing_data entry while both tables are empty; the dialog
        // stays open.
        if (year.equals(fragment.getString(R.string.nothing_data))) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.nothing_data_add_debt_or_receivable_first), Toast.LENGTH_SHORT).show();
            return;
        }
        // Position p is month p+1, zero-padded to match the stored yyyy-MM-dd dates; like the
        // other month lists, a position past December falls back to "01".
        int month = position < 12 ? position + 1 : 1;
        // For example, year Y and position 2 give month 3 and currentMonth "Y-03". Position 9
        // gives "Y-10" with no padding.
        fragment.currentMonth = year + "-" + (month < 10 ? "0" : "") + month;
        fragment.periodLabel.setText(monthNames.get(position) + " " + year);
        // Runs only after currentMonth and the label are set, so the totals match the new month.
        fragment.loadTotals();
        dialog.dismiss();
    }
}
