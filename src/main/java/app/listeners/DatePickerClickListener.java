/*
 * Opens a date picker seeded with today and, when the user confirms a day, writes it to dateView
 * in displayFormat and to dateValue[0] in storageFormat. dateValue is a one-element array, so the
 * owning DebtActivity can read the chosen value after the callback returns. Both formats come from
 * the caller, keeping display and storage formats independent.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.drasato.debtreceivablebalance.DebtActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DatePickerClickListener implements View.OnClickListener {
    public final DebtActivity activity;
    public final TextView dateView;
    public final SimpleDateFormat displayFormat;
    public final String[] dateValue;
    public final SimpleDateFormat storageFormat;

    public DatePickerClickListener(
            DebtActivity activity,
            TextView dateView,
            SimpleDateFormat displayFormat,
            String[] dateValue,
            SimpleDateFormat storageFormat) {
        this.activity = activity;
        this.dateView = dateView;
        this.displayFormat = displayFormat;
        this.dateValue = dateValue;
        this.storageFormat = storageFormat;
    }

    @Override
    public final void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // The picker starts on the current date on every click, not on a previously chosen one.
        DatePickerDialog dialog = new DatePickerDialog(
                activity,
                new DatePickerDialog.OnDateSetListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public final void onDateSet(DatePicker v, int y, int m, int d) {
                        Calendar c = Calendar.getInstance();
                        // Only year, month and day change; c keeps the current time of day, and m
                        // is zero-based like Calendar.MONTH.
                        c.set(y, m, d);
                        SimpleDateFormat s = new SimpleDateFormat("EEEE");
                        Date dd = new Date(y, m, d - 1);
                        String namahari = s.format(dd);


                        dateView.setText(displayFormat.format(c.getTime()));

                        // Both outputs format the same instant, so the shown and stored values
                        // always name the same day.
                        dateValue[0] = storageFormat.format(c.getTime());
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        dialog.show();
    }
}
