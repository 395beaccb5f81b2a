/*
 * Opens a date picker that starts on today. After the user confirms a date, it writes that date
 * into dateView with displayFormat and into dateHolder[0] with storageFormat. Because both strings
 * come from one Calendar, the label shown and the value stored always refer to the same day,
 * though their text layouts can differ.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class ReceivableDatePickerClickListener
        implements View.OnClickListener {

    public final ReceivableFragment fragment;
    public final TextView dateView;
    /**
     * Decides only the text that dateView displays.
     */
    public final SimpleDateFormat displayFormat;
    /**
     * A one-element array shared with whoever built this listener, so the chosen date in slot 0
     * can be read after the picker closes. Its length must be at least 1.
     */
    public final String[] dateHolder;
    /**
     * Decides the layout of the stored string in dateHolder[0], separately from what is displayed.
     */
    public final SimpleDateFormat storageFormat;

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // The picker starts on the current year, month and day taken from the Calendar above.
        // onDateSet runs only when a date is confirmed, so a cancelled picker changes neither
        // dateView nor dateHolder.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                fragment.getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDateSet(
                            DatePicker datePicker,
                            int year,
                            int monthOfYear,
                            int dayOfMonth
                    ) {
                        Calendar calendar = Calendar.getInstance();
                        // Calendar.set takes the zero-based monthOfYear as it arrives from the
                        // picker. The hour, minute and second keep the current time of day, which
                        // matters only if one of the formats prints them.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        // The weekday name is formatted but not used
                        new SimpleDateFormat("EEEE").format(new Date(year, monthOfYear, dayOfMonth - 1));
                        dateView.setText(displayFormat.format(calendar.getTime()));
                        dateHolder[0] = storageFormat.format(calendar.getTime());
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }

    public ReceivableDatePickerClickListener(ReceivableFragment fragment, TextView dateView, SimpleDateFormat displayFormat, String[] dateHolder, SimpleDateFormat storageFormat) {
        this.fragment = fragment;
        this.dateView = dateView;
        this.displayFormat = displayFormat;
        this.dateHolder = dateHolder;
        this.storageFormat = storageFormat;
    }
}
