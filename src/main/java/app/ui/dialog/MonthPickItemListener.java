/*
 * Handles a tap on a month in the monthly filter dialog. It pairs the tapped position with the
 * year chosen in the spinner, stores a year-month filter on the host fragment, reloads its
 * receivables and marks the monthly tab as the active one before closing the dialog. The years
 * array is checked first, since a placeholder first entry means there is nothing to filter. All
 * the state it changes lives on the host fragment, and loadReceivables runs only after the filter
 * fields are set.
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

// - Event - //

public final class MonthPickItemListener implements AdapterView.OnItemClickListener {
    public final ReceivableFragment host;
    /**
     * Entries of the year spinner; when the first one equals the nothing_data string, the list
     * counts as empty.
     */
    public final String[] years;
    public final Spinner yearSpinner;
    /**
     * Display names indexed like the tapped list, so position p also picks monthNames.get(p) for
     * the label.
     */
    public final List monthNames;
    public final Dialog dialog;

    public MonthPickItemListener(ReceivableFragment fragment, String[] years, Spinner spinner, ArrayList names, Dialog dialog) {
        this.host = fragment;
        this.years = years;
        this.yearSpinner = spinner;
        this.monthNames = names;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // years[0] equal to the "nothing data" text marks an empty list. The filter stays
        // unchanged and the dialog stays open.
        if(this.years[0].equals(this.host.getString(R.string.nothing_data))) {
            String message = this.host.getString(R.string.nothing_data_add_receivable_first);
            Toast.makeText(this.host.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            // The year is read only on the non-empty path, taken as the spinner's selected item
            // text.
            String year = this.yearSpinner.getSelectedItem().toString();
            int monthIndex = position;
            String month = "01";
            // Position 0 keeps the default "01", and positions 1 to 11 map to "02" to "12", so the
            // month always has two digits; for example, position 8 gives "09". Any position above
            // 11 also falls back to "01".
            switch(monthIndex) {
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
            }

            this.host.monthlyView.setText(this.monthNames.get(position) + " " + year);
            this.host.filterType = "bulanan";
            // The filter becomes the year, a dash and the two-digit month, so position 0 with
            // spinner text Y gives "Y-01".
            this.host.filterDate = DialogFactory.concat(year, "-", month);
            this.host.searchActive = false;
            // This call comes after filterType, filterDate and searchActive are updated, so any
            // read of them during the reload sees the monthly choice with search turned off.
            this.host.loadReceivables();
            // Only the monthly tab keeps the primary colour.
            this.host.allReceivableView.setBackgroundColor(Color.WHITE);
            this.host.dailyView.setBackgroundColor(Color.WHITE);
            this.host.monthlyView.setBackgroundColor(this.host.getResources().getColor(R.color.primary));
            this.host.annualView.setBackgroundColor(Color.WHITE);
            // The other three tabs get their plain labels back, while the monthly tab keeps the
            // month label set above.
            this.host.allReceivableView.setText(this.host.getString(R.string.all));
            this.host.annualView.setText(this.host.getString(R.string.annual));
            this.host.dailyView.setText(this.host.getString(R.string.daily));
            this.dialog.dismiss();
        }
    }
}
