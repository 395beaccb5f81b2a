/*
 * Shows a date picker set to today. Picking a day makes DebtFragment filter by that day. Before
 * reloading the list it updates the daily label and the tab colors, and it may show an
 * interstitial ad.
 */
package app.ui.dialog;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;

import helpers.AdHelper;

import com.drasato.debtreceivablebalance.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Daily tab of the debt list, the debt twin of DatePickerClickListener: opens a date picker seeded
 * with today, and picking a day switches DebtFragment to its daily filter and reloads it.
 */
public final class DebtDailyFilterClickListener implements View.OnClickListener {
    public final DebtFragment fragment;

    public DebtDailyFilterClickListener(DebtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Read only to seed the picker's initial year, month and day.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog pickerDialog = new DatePickerDialog(fragment.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker view, int year, int month, int day) {
                // DatePicker and Calendar both count months from zero, so the month passes
                // straight through. For example, day 5 of month index 2 gives the label "05/03/Y"
                // and the filterDate "Y-03-05".
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, day);

                // filterDate keeps the "yyyy-MM-dd" form, while the label shows "dd/MM/yyyy".
                fragment.dailyDebtView.setText(new SimpleDateFormat("dd/MM/yyyy").format(picked.getTime()));
                // filterType, searchActive and filterDate are all set before loadDebts runs at the
                // end.
                fragment.filterType = "harian";
                fragment.searchActive = false;
                fragment.filterDate = new SimpleDateFormat("yyyy-MM-dd").format(picked.getTime());
                // Only the daily tab gets the primary color, and the other tabs get their default
                // labels back.
                fragment.allDebtView.setBackgroundColor(Color.WHITE);
                fragment.dailyDebtView.setBackgroundColor(fragment.getResources().getColor(R.color.primary));
                fragment.monthlyDebtView.setBackgroundColor(Color.WHITE);
                fragment.annualDebtView.setBackgroundColor(Color.WHITE);
                fragment.allDebtView.setText(fragment.getString(R.string.all));
                fragment.monthlyDebtView.setText(fragment.getString(R.string.monthly));
                fragment.annualDebtView.setText(fragment.getString(R.string.annual));

                // The ad shows only when one has loaded and the user is not ad-free; otherwise a
                // debug line is logged. The list reloads in both cases.
                if (fragment.interstitialAd != null && !AdHelper.isAdFree(fragment.getActivity())) {
                    fragment.interstitialAd.show(fragment.getActivity());
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                fragment.loadDebts();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }
}
