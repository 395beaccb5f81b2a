/*
 * Opens a date picker that starts on today and, when a date is chosen, switches a
 * ReceivableFragment to a daily filter on that date. The callback writes the chosen date into the
 * fragment's label and filter fields, highlights the daily tab and may show an interstitial ad. It
 * calls loadReceivables last, so the reload sees every updated field.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import helpers.AdHelper;

import com.drasato.debtreceivablebalance.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DatePickerClickListener implements View.OnClickListener {
    public final ReceivableFragment fragment;

    public DatePickerClickListener(ReceivableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Today's year, month and day become the picker's initial selection.
        Calendar calendar = Calendar.getInstance();
        // The anonymous listener reaches the fragment through DatePickerClickListener.this.
        DatePickerDialog pickerDialog = new DatePickerDialog(this.fragment.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public final void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar picked = Calendar.getInstance();
                // month is zero-based, as DatePicker reports it and Calendar.set expects it;
                // picking the third month gives month 2.
                picked.set(year, month, day);

                SimpleDateFormat dbFormat = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy");

                String dayName = new SimpleDateFormat("EEEE").format(new Date(year, month, day - 1));

                DatePickerClickListener listener = DatePickerClickListener.this;

                TextView dailyView = listener.fragment.dailyView;
                // The label uses dd/MM/yyyy, so day 5 of month 3 displays as 05/03 followed by the
                // year.
                String format = displayFormat.format(picked.getTime());

                dailyView.setText(format);
                // filterDate keeps the "yyyy-MM-dd" form, while the label shows "dd/MM/yyyy".
                // Leaving search mode lets the daily filter take effect.
                DatePickerClickListener.this.fragment.filterType = "harian";
                DatePickerClickListener.this.fragment.searchActive = false;
                DatePickerClickListener.this.fragment.filterDate = dbFormat.format(picked.getTime());
                // Only the daily tab gets the primary color, and the other tabs get their default
                // labels back.
                DatePickerClickListener.this.fragment.allReceivableView.setBackgroundColor(Color.WHITE);
                DatePickerClickListener.this.fragment.dailyView.setBackgroundColor(DatePickerClickListener.this.fragment.getResources().getColor(R.color.primary));
                DatePickerClickListener.this.fragment.monthlyView.setBackgroundColor(Color.WHITE);
                DatePickerClickListener.this.fragment.annualView.setBackgroundColor(Color.WHITE);
                DatePickerClickListener.this.fragment.allReceivableView.setText(DatePickerClickListener.this.fragment.getString(R.string.all));
                DatePickerClickListener.this.fragment.monthlyView.setText(DatePickerClickListener.this.fragment.getString(R.string.monthly));
                DatePickerClickListener.this.fragment.annualView.setText(DatePickerClickListener.this.fragment.getString(R.string.annual));

                // The ad is shown only when one has loaded and AdHelper.isAdFree returns false.
                // Otherwise the code writes a single debug line with the same wording in both
                // cases.
                if (DatePickerClickListener.this.fragment.interstitialAd != null && !AdHelper.isAdFree(DatePickerClickListener.this.fragment.getActivity())) {
                    DatePickerClickListener.this.fragment.interstitialAd.show(DatePickerClickListener.this.fragment.getActivity());
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }

                // Called after filterType, searchActive and filterDate are set, so the load uses
                // the new daily filter.
                DatePickerClickListener.this.fragment.loadReceivables();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }
}
