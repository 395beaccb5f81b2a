/*
 * Opens a date picker dialog that starts on today's date. When the user confirms, it writes the
 * picked date twice: formatted with displayFormat into dateView, and with storeFormat into
 * dateHolder[0]. Because dateHolder is a one-element array shared with the caller, the stored
 * string is visible to it after the dialog closes.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.ReceivableActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class ReceivableDatePicker implements View.OnClickListener {
    public final ReceivableActivity activity;
    public final TextView dateView;
    public final SimpleDateFormat displayFormat;
    /**
     * Shared slot the caller reads at index 0; it is written only when the user confirms a date.
     */
    public final String[] dateHolder;
    public final SimpleDateFormat storeFormat;

    public ReceivableDatePicker(
            ReceivableActivity activity,
            TextView dateView,
            SimpleDateFormat displayFormat,
            String[] dateHolder,
            SimpleDateFormat storeFormat
    ) {
        this.activity = activity;
        this.dateView = dateView;
        this.displayFormat = displayFormat;
        this.dateHolder = dateHolder;
        this.storeFormat = storeFormat;
    }

    @Override
    public final void onClick(View anchor) {
        ReceivableActivity ctx = this.activity;

        Calendar cal = Calendar.getInstance();

        DatePickerDialog picker = new DatePickerDialog(ctx, new DatePickerDialog.OnDateSetListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar modifiedCal = Calendar.getInstance();
                // The month is zero-based in both DatePicker and Calendar, so it passes through
                // unchanged. The time of day stays at the current time from getInstance.
                modifiedCal.set(year, month, dayOfMonth);

                // Weekday name; the result is not used
                new SimpleDateFormat("EEEE").format(new Date(year, month, dayOfMonth - 1));

                dateView.setText(displayFormat.format(modifiedCal.getTime()));
                dateHolder[0] = storeFormat.format(modifiedCal.getTime());
            }
        },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );

        picker.show();
    }
}
