/*
 * Opens a date picker that starts on today's date. When a date is chosen, it writes that date
 * twice: a display form into the given text view, and a form from the host's isoDateFormat into
 * the first slot of the shared array.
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

public final class DatePickerOnClick implements View.OnClickListener {
    public final CalendarFragment host;
    public final TextView dateView;
    public final String[] selectedDates;
    public DatePickerOnClick(TextView textView, CalendarFragment fragment, String[] dates) {
        this.host = fragment;
        this.dateView = textView;
        this.selectedDates = dates;
    }

    @Override
    public final void onClick(View clicked) {
        Calendar today = Calendar.getInstance();
        // The picker's month is zero-based, as Calendar's is, so the values pass straight through:
        // picking March arrives as selectedMonth 2, and c.set stores month 2.
        final DatePickerDialog dialog = new DatePickerDialog(this.host.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public final void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
                Calendar c = Calendar.getInstance();
                c.set(selectedYear, selectedMonth, selectedDay);
                SimpleDateFormat d = new SimpleDateFormat("EEEE");
                Date now = new Date(selectedYear, selectedMonth, selectedDay-1);
                d.format(now);
                dateView.setText(host.displayDateFormat.format(c.getTime()));
                // Only slot 0 of selectedDates is written, so the array acts as a mutable holder
                // shared with the code that built this listener.
                selectedDates[0] = host.isoDateFormat.format(c.getTime());
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
