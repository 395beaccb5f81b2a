/*
 * Opens a 24-hour time picker set to the current time. Once a time is set, it writes that time as
 * hh:mm into the first slot of the shared values array and shows the same text in the given view.
 */
package app.ui.dialog;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import app.listeners.DialogFactory;
import app.util.IntFormatUtils;

public final class TimePickerOnClick implements View.OnClickListener {
    public final CalendarFragment host;
    public final String[] timeValues;
    public final TextView timeView;

    public TimePickerOnClick(TextView textView, CalendarFragment fragment, String[] values) {
        this.host = fragment;
        this.timeValues = values;
        this.timeView = textView;
    }

    @Override
    public final void onClick(View clicked) {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minutes = now.get(Calendar.MINUTE);
        // The final true selects the 24-hour view, so selectedHour arrives in the range 0 to 23.
        TimePickerDialog dialog = new TimePickerDialog(this.host.getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public final void onTimeSet(TimePicker picker, int selectedHour, int selectedMinute) {
                // Values under 10 get a leading zero so both parts have two digits: 9 and 5 give
                // "09" and "05", and 14 stays "14".
                String hour = selectedHour < 10 ? "0" + selectedHour : "" + selectedHour;
                String minutes = selectedMinute < 10 ? IntFormatUtils.prefixedInt("0", selectedMinute) : IntFormatUtils.prefixedInt("", selectedMinute);
                // The result is the hour, a colon and the minutes, for example "09:05"; the text
                // view is then filled from this slot, so both hold the same string.
                TimePickerOnClick.this.timeValues[0] = DialogFactory.concat(hour, ":", minutes);
                timeView.setText(timeValues[0]);
            }
        }, hour, minutes, true);
        dialog.show();
    }
}
